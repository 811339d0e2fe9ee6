/*
 * Confirm-button handler for the reset-success dialog built by RefindPasswordResponseCallback. It
 * reaches the activity through the callback's submitListener and opens LoginActivity.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LoginRedirectListener implements DialogInterface.OnClickListener {

    final RefindPasswordResponseCallback callback;

    LoginRedirectListener(RefindPasswordResponseCallback refindPasswordResponseCallback) {
        this.callback = refindPasswordResponseCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(callback.submitListener.activity.activity, LoginActivity.class);
        // CLEAR_TOP plus SINGLE_TOP brings an existing LoginActivity forward and finishes the
        // password-reset screens stacked above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        callback.submitListener.activity.activity.startActivity(intent);
    }
}
