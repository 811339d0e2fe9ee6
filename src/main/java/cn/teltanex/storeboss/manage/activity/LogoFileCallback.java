/*
 * Gets the picked store logo file and uploads it through HttpHelper to the drugstore directory.
 * LogoUploadCallback then handles the server reply for the same activity.
 */
package cn.teltanex.storeboss.manage.activity;

import java.io.File;

import cn.teltanex.storeboss.pubblico.common.FileCallback;

class LogoFileCallback implements FileCallback {
    final StoreEditActivity activity;

    LogoFileCallback(StoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReceived(File file) {
        cn.teltanex.storeboss.pubblico.util.HttpHelper.uploadFile(file, cn.teltanex.storeboss.pubblico.util.HttpHelper.dirDrugstore, new LogoUploadCallback(this));
    }
}
