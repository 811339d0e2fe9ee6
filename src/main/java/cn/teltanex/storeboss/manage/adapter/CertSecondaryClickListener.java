/*
 * Forwards a tap on a row's image to onCertSecondaryAction for states other than "0" and "1", with
 * the position and item captured when the row was bound.
 */
package cn.teltanex.storeboss.manage.adapter;

import android.view.View;

import cn.teltanex.storeboss.manage.entity.VerifyingCerts;

class CertSecondaryClickListener implements View.OnClickListener {
    final CertAdapter adapter;
    final int position;
    final VerifyingCerts certs;

    CertSecondaryClickListener(final CertAdapter adapter, final int pos, final VerifyingCerts certs) {
        this.adapter = adapter;
        this.position = pos;
        this.certs = certs;
    }

    @Override
    public void onClick(final View view) {
        this.adapter.operation.onCertSecondaryAction(this.position,certs);
    }
}
