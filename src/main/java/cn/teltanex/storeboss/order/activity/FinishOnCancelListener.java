/*
 * Finishes CheckGoodsActivity when the dialog it is attached to is cancelled, so backing out of
 * that dialog also leaves the screen.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    final CheckGoodsActivity activity;

    FinishOnCancelListener(CheckGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
