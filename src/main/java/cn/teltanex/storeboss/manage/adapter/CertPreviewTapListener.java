/*
 * Behaves like CertPreviewClickListener, but CertAdapter attaches it to the images of state "1"
 * rows; it opens the cert image with the adapter's context.
 */
package cn.teltanex.storeboss.manage.adapter;

import android.view.View;

import cn.teltanex.storeboss.manage.entity.VerifyingCerts;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class CertPreviewTapListener implements View.OnClickListener {
    final CertAdapter adapter;
    final VerifyingCerts certs;

    CertPreviewTapListener(final CertAdapter adapter, final VerifyingCerts certs) {
        this.adapter = adapter;
        this.certs = certs;
    }

    @Override
    public void onClick(final View view) {
        IntentNavigator.showSingleImage(this.adapter.context, 0, certs.img);
    }
}
