/*
 * Finishes the goods activity when the dialog button is clicked, the same outcome that
 * YBBuyDialogCancelListener gives on cancel.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class YBBuyDialogOkListener implements DialogInterface.OnClickListener {
    private final YBBuyActivity activity;

    YBBuyDialogOkListener(YBBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        activity.finish();
    }
}
