/*
 * Dismisses the unregistered-number dialog that GetCodeCallback shows when its cancel button is
 * pressed.
 */
package cn.teltanex.storeboss.setting.fragment;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final GetCodeCallback callback;

    CancelDialogListener(GetCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
