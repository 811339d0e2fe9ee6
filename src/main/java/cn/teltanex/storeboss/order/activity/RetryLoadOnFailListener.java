/*
 * Retry handler for the empty view shown after a network failure; it reruns loadQrCode just as
 * RetryLoadListener does.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

/**
 * 重试加载监听器（请求失败时点击重试）
 */
class RetryLoadOnFailListener implements View.OnClickListener {
    final QrCodeInfoCallback owner;

    RetryLoadOnFailListener(QrCodeInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.loadQrCode();
    }
}
