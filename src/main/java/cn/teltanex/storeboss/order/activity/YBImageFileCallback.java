/*
 * Takes a file delivered through FileCallback and passes it directly to uploadTicketFile on its
 * YBPayOffLineActivity, without checking the file here.
 */
package cn.teltanex.storeboss.order.activity;

import java.io.File;

import cn.teltanex.storeboss.pubblico.common.FileCallback;

class YBImageFileCallback implements FileCallback {
    final YBPayOffLineActivity activity;

    YBImageFileCallback(YBPayOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReceived(File file) {
        this.activity.uploadTicketFile(file);
    }
}
