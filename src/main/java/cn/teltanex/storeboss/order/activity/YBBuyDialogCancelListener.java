/*
 * Finishes the goods activity when the dialog this listener is attached to is cancelled, so
 * cancelling closes the screen instead of leaving it open.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class YBBuyDialogCancelListener implements DialogInterface.OnCancelListener {
    private final YBBuyActivity activity;

    YBBuyDialogCancelListener(YBBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
