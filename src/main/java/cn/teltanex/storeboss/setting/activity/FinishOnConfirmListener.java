/*
 * Confirm handler for the password-set success dialog. It follows the callback to the click
 * listener to SetPasswordActivity and finishes that activity, whatever button index fired.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.DialogInterface;

class FinishOnConfirmListener implements DialogInterface.OnClickListener {

    final SetPasswordCallback callback;

    FinishOnConfirmListener(SetPasswordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        callback.parentListener.activity.finish();
    }

}
