/*
 * Listener for the 知道了 button of the refund reason dialog; it only dismisses the dialog.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

// 查看退款原因
class RefundInfoDismissListener implements DialogInterface.OnClickListener {

    final RefundInfoClickListener owner;

    RefundInfoDismissListener(RefundInfoClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, int id) {
        // 关闭弹框
        dialog.dismiss();
    }
}
