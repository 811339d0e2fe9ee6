/*
 * Listener for the dialog button labelled 不同意退; it only dismisses the dialog and leaves the order
 * untouched.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

// 确认退款
class RefundConfirmDismissListener implements DialogInterface.OnClickListener {

    final RefundConfirmClickListener owner;

    RefundConfirmDismissListener(RefundConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, int id) {
        // 关闭弹框
        dialog.dismiss();
    }
}
