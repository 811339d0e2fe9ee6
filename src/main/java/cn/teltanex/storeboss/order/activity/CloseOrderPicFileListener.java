/*
 * Passes each file delivered through FileCallback straight to the activity's uploadPhoto, so
 * choosing a photo starts its upload at once.
 */
package cn.teltanex.storeboss.order.activity;

import java.io.File;

import cn.teltanex.storeboss.pubblico.common.FileCallback;

class CloseOrderPicFileListener implements FileCallback {
    final CloseOrderApplyActivity activity;

    CloseOrderPicFileListener(CloseOrderApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReceived(File file) {
        activity.uploadPhoto(file);
    }
}
