/*
 * Switches the receive-money screen between its WeChat and Alipay views. totalText always names
 * the other channel, and that label is the state: one click swaps all three labels and the two QR
 * images. Both action buttons are hidden.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class TogglePaymentClickListener implements View.OnClickListener {
    final ReceiveMoneyActivity activity;

    TogglePaymentClickListener(ReceiveMoneyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        activity.cancelButton.setVisibility(View.GONE);
        // Example: totalText reads "支付宝支付" (Alipay). The click shows the Alipay code and sets
        // totalText to "微信支付" (WeChat Pay), so the next click takes the else branch and switches
        // back.
        if ("支付宝支付".equals(activity.totalText.getText().toString())) {
            activity.amountText.setText("支付宝支付");
            activity.totalText.setText("微信支付");
            activity.channelText.setText("支付宝实际支付");
            activity.logoImage.setVisibility(View.GONE);
            activity.tipImage.setVisibility(View.VISIBLE);
        } else {
            activity.amountText.setText("微信支付");
            activity.totalText.setText("支付宝支付");
            activity.channelText.setText("微信实际支付");
            activity.tipImage.setVisibility(View.GONE);
            activity.logoImage.setVisibility(View.VISIBLE);
        }
        // Hidden on every click, like cancelButton above, so the panel closes whichever view is
        // chosen.
        activity.refreshButton.setVisibility(View.GONE);
    }
}
