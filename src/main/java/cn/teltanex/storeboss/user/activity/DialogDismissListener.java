/*
 * Cancel action for the "already registered" dialog that PreSendCodeCallback builds. It only
 * dismisses the dialog and leaves the current screen as it is.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final PreSendCodeCallback owner;

    DialogDismissListener(PreSendCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
