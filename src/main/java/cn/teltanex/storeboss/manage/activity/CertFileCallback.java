/*
 * Forwards each file delivered through FileCallback to the qualification activity's uploadCert,
 * with no checks of its own.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.pubblico.common.FileCallback;

import java.io.File;

class CertFileCallback implements FileCallback {
    final StoreQualificationActivity activity;

    CertFileCallback(StoreQualificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReceived(File file) {
        activity.uploadCert(file);
    }
}
