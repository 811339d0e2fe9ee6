/*
 * Listener attached to the confirm button of GetCodeCallback's unregistered-number dialog.
 */
package cn.teltanex.storeboss.setting.fragment;

import android.content.DialogInterface;

class RegisterDialogListener implements DialogInterface.OnClickListener {
    final GetCodeCallback callback;

    RegisterDialogListener(GetCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
