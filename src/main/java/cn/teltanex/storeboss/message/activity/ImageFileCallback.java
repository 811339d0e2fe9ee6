/*
 * Receives the file chosen in the photo picker and uploads it, tagged with the category item
 * stored by CategoryItemClickListener.
 */
package cn.teltanex.storeboss.message.activity;

import java.io.File;

import cn.teltanex.storeboss.pubblico.common.FileCallback;

class ImageFileCallback implements FileCallback {
    final WritePostActivity activity;

    ImageFileCallback(WritePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReceived(File file) {
        // pageNumber must already be set by the category tap, or the upload carries whatever value
        // it held before.
        activity.uploadImage(file, activity.pageNumber);
    }
}
