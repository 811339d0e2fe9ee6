/*
 * Takes a file delivered through FileCallback and passes it straight to uploadFile on its
 * BPayOffLineActivity, without checking the file here.
 */
package cn.teltanex.storeboss.order.activity;

import java.io.File;

import cn.teltanex.storeboss.pubblico.common.FileCallback;

class BImageFileCallback implements FileCallback {
    final BPayOffLineActivity activity;

    BImageFileCallback(BPayOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReceived(File file) {
        this.activity.uploadFile(file);
    }
}
