/*
 * Forwards a tap on a row's action icon to the adapter's CertOperationCallback, with the position
 * and item captured at bind time; the callback must already be set.
 */
package cn.teltanex.storeboss.manage.adapter;

import android.view.View;

import cn.teltanex.storeboss.manage.entity.VerifyingCerts;

class CertPrimaryClickListener implements View.OnClickListener {
    final CertAdapter adapter;
    final int position;
    final VerifyingCerts certs;

    CertPrimaryClickListener(final CertAdapter adapter, final int pos, final VerifyingCerts certs) {
        this.adapter = adapter;
        this.position = pos;
        this.certs = certs;
    }

    @Override
    public void onClick(final View view) {
        this.adapter.operation.onCertAction(this.position, certs);
    }
}
