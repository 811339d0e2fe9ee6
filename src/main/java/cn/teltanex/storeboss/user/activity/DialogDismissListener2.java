/*
 * Dialog button handler that only dismisses the dialog. RegisterSendCodeCallback uses it for the
 * cancel button of its phone-already-registered dialog.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.DialogInterface;

class DialogDismissListener2 implements DialogInterface.OnClickListener {

    final RegisterSendCodeCallback callback;

    DialogDismissListener2(RegisterSendCodeCallback registerSendCodeCallback) {
        this.callback = registerSendCodeCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
