/*
 * Runs when the user picks 同意退 in the refund confirmation dialog. It dismisses the dialog, records
 * a tracking event tagged with the id from getUserId2, then calls fetchOrderById on the activity.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

// 发起退款
class RefundSubmitListener implements DialogInterface.OnClickListener {

    final RefundConfirmClickListener owner;

    RefundSubmitListener(RefundConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, int id) {
        // 关闭弹框
        dialog.dismiss();
        // 跟踪日志
        TrackingHelper.initTrackingWithParams(owner.holder.activity.context, "商户+点击退货退款+" + owner.holder.activity.getUserId2(), "");
        // 数据刷新
        owner.holder.activity.fetchOrderById();
    }
}
