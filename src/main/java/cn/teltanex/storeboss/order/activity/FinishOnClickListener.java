/*
 * Dialog button handler that finishes CheckGoodsActivity whichever button it is attached to; the
 * which argument is ignored.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final CheckGoodsActivity activity;

    FinishOnClickListener(CheckGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
