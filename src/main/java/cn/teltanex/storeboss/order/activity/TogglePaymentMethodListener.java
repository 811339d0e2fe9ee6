/*
 * Switches BReceiveMoneyActivity between its WeChat and Alipay QR codes, using tvAmount's label as
 * the current state. The label names the other method, so "支付宝支付" means WeChat is showing and a
 * click moves to Alipay. The cancel and share layouts are hidden on every click.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

/**
 * 切换支付方式监听
 */
class TogglePaymentMethodListener implements View.OnClickListener {
    final BReceiveMoneyActivity activity;

    TogglePaymentMethodListener(BReceiveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 隐藏取消按钮
        activity.layoutCancel.setVisibility(View.GONE);
        // 切换支付方式显示
        if ("支付宝支付".equals(activity.tvAmount.getText().toString())) {
            activity.tvSubtitle.setText("支付宝支付");
            activity.tvAmount.setText("微信支付");
            activity.tvStatus.setText("支付宝实际支付");
            activity.ivQrCode.setVisibility(View.GONE);
            activity.ivPhoto.setVisibility(View.VISIBLE);
        } else {
            activity.tvSubtitle.setText("微信支付");
            activity.tvAmount.setText("支付宝支付");
            activity.tvStatus.setText("微信实际支付");
            activity.ivPhoto.setVisibility(View.GONE);
            activity.ivQrCode.setVisibility(View.VISIBLE);
        }
        activity.layoutShare.setVisibility(View.GONE);
    }
}
