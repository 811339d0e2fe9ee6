/*
 * Retry handler used when the QR code request fails at the network level; it calls loadQrCode on
 * the owning callback's activity.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class QrCodeErrorRetryListener implements View.OnClickListener {
    final QrCodeRequestCallBack owner;

    QrCodeErrorRetryListener(QrCodeRequestCallBack owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.activity.loadQrCode();
    }
}
