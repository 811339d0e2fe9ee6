/*
 * Finishes StoreBuyBActivity when the dialog it is attached to is cancelled, for example by the
 * back key, rather than closed by a button.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class ExitDialogCancelListener implements DialogInterface.OnCancelListener {

    final StoreBuyBActivity activity;

    ExitDialogCancelListener(StoreBuyBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
