/*
 * Confirm-button handler for the phone-already-registered dialog in RegisterSendCodeCallback; it
 * sends the user to LoginActivity.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.DialogInterface;
import android.content.Intent;

class PhoneExistsLoginListener implements DialogInterface.OnClickListener {

    final RegisterSendCodeCallback callback;

    PhoneExistsLoginListener(RegisterSendCodeCallback registerSendCodeCallback) {
        this.callback = registerSendCodeCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is closed before its activity is finished below. Finishing the activity right
        // after starting login means back does not return to it.
        dialogInterface.dismiss();
        Intent loginIntent = new Intent(callback.listener.activity.context, LoginActivity.class);
        callback.listener.activity.startActivity(loginIntent);
        callback.listener.activity.finish();
    }
}
