/*
 * Finishes StoreBuyBActivity whichever button of its dialog is pressed, because the which argument
 * is never read.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {

    final StoreBuyBActivity activity;

    ExitDialogClickListener(StoreBuyBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.finish();
    }
}
