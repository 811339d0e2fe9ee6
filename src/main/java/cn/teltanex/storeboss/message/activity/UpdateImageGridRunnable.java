/*
 * Rebuilds the post editor's image grid from the current imagePaths after an upload adds a URL.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.adapter.PostImageGridAdapter;

class UpdateImageGridRunnable implements Runnable {
    final ImageUploadCallback callback;

    UpdateImageGridRunnable(ImageUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // A new adapter is made each time rather than notifying the old one, so the grid always
        // shows the latest list.
        callback.activity.imageAdapter = new PostImageGridAdapter(callback.activity.context, callback.activity.imagePaths);
        callback.activity.imageGrid.setAdapter(callback.activity.imageAdapter);
    }
}
