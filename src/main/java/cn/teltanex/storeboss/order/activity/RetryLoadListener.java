/*
 * Retry handler for the error view shown after a rejected QR-code reply; a click reruns loadQrCode
 * on the callback's activity.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

/**
 * 重试加载监听器（错误时点击重试）
 */
class RetryLoadListener implements View.OnClickListener {
    final QrCodeInfoCallback owner;

    RetryLoadListener(QrCodeInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.loadQrCode();
    }
}
