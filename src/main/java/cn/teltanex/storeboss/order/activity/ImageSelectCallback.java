/*
 * Receives the image file picked for a ticket and passes it unchanged to
 * StoreBuyBListActivity.uploadTicket, with no check made here.
 */
package cn.teltanex.storeboss.order.activity;

import java.io.File;

import cn.teltanex.storeboss.pubblico.common.FileCallback;

class ImageSelectCallback implements FileCallback {

    final StoreBuyBListActivity activity;

    ImageSelectCallback(StoreBuyBListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReceived(File imageFile) {
        activity.uploadTicket(imageFile);
    }
}
