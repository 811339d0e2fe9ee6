/*
 * Retry handler for the error view shown when the QR code reply is not a success; it calls
 * loadQrCode again.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class QrCodeRetryClickListener implements View.OnClickListener {
    final QrCodeRequestCallBack owner;

    QrCodeRetryClickListener(QrCodeRequestCallBack owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.activity.loadQrCode();
    }
}
