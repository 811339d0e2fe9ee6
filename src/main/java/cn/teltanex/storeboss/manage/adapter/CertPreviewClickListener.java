/*
 * Opens the cert's image in a single-image viewer when the image of a state "0" row is tapped,
 * using the adapter's context and the fixed argument 0.
 */
package cn.teltanex.storeboss.manage.adapter;

import android.view.View;

import cn.teltanex.storeboss.manage.entity.VerifyingCerts;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class CertPreviewClickListener implements View.OnClickListener {
    final CertAdapter adapter;
    final VerifyingCerts certs;

    CertPreviewClickListener(final CertAdapter adapter, final VerifyingCerts certs) {
        this.adapter = adapter;
        this.certs = certs;
    }

    @Override
    public void onClick(final View view) {
        IntentNavigator.showSingleImage(this.adapter.context, 0, certs.img);
    }
}
