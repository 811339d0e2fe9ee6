/*
 * Click handler that hides both the share and cancel layouts of BReceiveMoneyActivity;
 * ShowPaymentPanelListener makes the same two layouts visible again.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

/**
 * 隐藏支付面板
 */
class HidePaymentPanelListener implements View.OnClickListener {
    final BReceiveMoneyActivity activity;

    HidePaymentPanelListener(BReceiveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 隐藏分享面板和取消面板
        activity.layoutShare.setVisibility(View.GONE);
        activity.layoutCancel.setVisibility(View.GONE);
    }
}
