/*
 * Shows the refund reason for an order. On click it builds a MessageDialog from the
 * dialog_refund_info layout and fills the layout's title and content views from detail.refund. A
 * single 知道了 button is added, and its listener only dismisses the dialog. The text is read from
 * the OrderDetailData passed at construction at the moment of the click.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.OrderDetailData;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

/**
 * 查看退款原因监听器
 */
class RefundInfoClickListener implements View.OnClickListener {

    final OrderDetailLoadCallback2 holder;
    final OrderDetailData detail;

    RefundInfoClickListener(OrderDetailLoadCallback2 holder, OrderDetailData detail) {
        this.holder = holder;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // 显示退款信息弹框
        MessageDialog dialog = new MessageDialog(this.holder.activity.context, R.layout.dialog_refund_info);
        TextView messageView = (TextView) dialog.findViewById(R.id.txt_content);
        // Requires detail.refund to be set by the time the button is tapped.
        messageView.setText(this.detail.refund.content);
        TextView titleView = (TextView) dialog.findViewById(R.id.txt_title);
        titleView.setText(this.detail.refund.title);
        // 设定模态窗口的消失监听器
        dialog.setConfirmListener(new RefundInfoDismissListener(this));
        // 按钮文字
        dialog.setConfirmText("知道了");
        dialog.show();
    }
}
