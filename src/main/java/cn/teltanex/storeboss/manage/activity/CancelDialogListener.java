/*
 * Dialog button handler that only dismisses the dialog it was clicked in.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.DialogInterface;

/** 只作消除dialog作用. */
class CancelDialogListener implements DialogInterface.OnClickListener {
    final StoreEditActivity activity;

    CancelDialogListener(StoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
