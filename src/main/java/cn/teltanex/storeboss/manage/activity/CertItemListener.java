/*
 * Routes the adapter's per-row certificate actions to the qualification activity. The main action
 * removes the row, and the secondary action opens the photo picker with cropping for that row.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.manage.adapter.CertOperationCallback;
import cn.teltanex.storeboss.manage.entity.VerifyingCerts;

class CertItemListener implements CertOperationCallback {
    final StoreQualificationActivity activity;

    CertItemListener(StoreQualificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCertAction(int position, VerifyingCerts cert) {
        activity.removeCert(position, cert);
    }

    @Override
    public void onCertSecondaryAction(int position, VerifyingCerts cert) {
        activity.photoPicker.setCrop(true);
        activity.photoPicker.show();
        // pendingIndex records which row the next uploaded image belongs to. CertUploadCallback
        // later writes into certs at this index.
        activity.pendingIndex = position;
    }
}
