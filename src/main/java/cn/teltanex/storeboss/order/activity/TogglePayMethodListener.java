/*
 * Swaps which of two payment methods CReceiveMoneyActivity shows, deciding from the current text
 * of wxLabelView. The label pair, the actual-payment caption and the visible QR image all flip
 * together.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class TogglePayMethodListener implements View.OnClickListener {
    final CReceiveMoneyActivity activity;

    TogglePayMethodListener(CReceiveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // shareView and refreshView are hidden on every toggle, so panels opened by
        // ShowPayPanelListener close when the method changes.
        activity.shareView.setVisibility(View.GONE);
        // wxLabelView acts as the switch. When it reads "支付宝支付", the Alipay QR is shown and the
        // label then offers "微信支付"; otherwise the WeChat QR is shown. aliLabelView holds the
        // active method's name, whichever it is.
        if ("支付宝支付".equals(activity.wxLabelView.getText().toString())) {
            activity.aliLabelView.setText("支付宝支付");
            activity.wxLabelView.setText("微信支付");
            activity.aliActualView.setText("支付宝实际支付");
            activity.wxQrImage.setVisibility(View.GONE);
            activity.aliQrImage.setVisibility(View.VISIBLE);
        } else {
            activity.aliLabelView.setText("微信支付");
            activity.wxLabelView.setText("支付宝支付");
            activity.aliActualView.setText("微信实际支付");
            activity.aliQrImage.setVisibility(View.GONE);
            activity.wxQrImage.setVisibility(View.VISIBLE);
        }
        activity.refreshView.setVisibility(View.GONE);
    }
}
