/*
 * Click handler that makes the share and cancel layouts of BReceiveMoneyActivity visible,
 * reversing HidePaymentPanelListener; the QR code views are untouched.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

/**
 * 显示支付面板
 */
class ShowPaymentPanelListener implements View.OnClickListener {
    final BReceiveMoneyActivity activity;

    ShowPaymentPanelListener(BReceiveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 显示支付面板
        activity.layoutShare.setVisibility(View.VISIBLE);
        activity.layoutCancel.setVisibility(View.VISIBLE);
    }
}
