/*
 * Confirm action of the "already registered" dialog. It dismisses the dialog, opens LoginActivity
 * and finishes the password-recovery screen. It reaches that screen through the owner chain
 * PreSendCodeCallback, PreSendCodeClickListener, RefindPasswordPreActivity.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LoginRedirectDialogListener implements DialogInterface.OnClickListener {
    final PreSendCodeCallback owner;

    LoginRedirectDialogListener(PreSendCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(owner.owner.activity.context, LoginActivity.class);
        owner.owner.activity.startActivity(intent);
        owner.owner.activity.finish();
    }
}
