/*
 * Click handler on the refund button of the order detail screen. Only when the button text is 退货退款
 * does it open a confirmation MessageDialog. The confirm button is labelled 不同意退 and only
 * dismisses the dialog. The cancel button, labelled 同意退, runs RefundSubmitListener.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

/**
 * 确认退款监听器
 */
class RefundConfirmClickListener implements View.OnClickListener {

    final OrderDetailLoadCallback2 holder;

    RefundConfirmClickListener(OrderDetailLoadCallback2 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // Any other button text ignores the tap.
        if (holder.activity.refundText.getText().toString().equals("退货退款"))// 确认退款
        {
            // 模态对话框
            MessageDialog dialog = new MessageDialog(holder.activity.mContext, "同意确定退货退款？");
            // 设定模态窗口的消失监听器
            dialog.setConfirmListener(new RefundConfirmDismissListener(this));
            dialog.setCancelListener(new RefundSubmitListener(this));
            // 模态消息
            dialog.setAltMessage("1.符合您药店的退货条件才可以退货；\n2.货款将原路返回，一般5-7个工作日到账。");
            dialog.setConfirmText("不同意退");
            dialog.setCancelText("同意退");
            dialog.show();
        }
    }
}
