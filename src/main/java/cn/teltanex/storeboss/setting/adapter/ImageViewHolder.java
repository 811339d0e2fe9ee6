/*
 * Caches the single image view of a FeedBackImgAdapter row for reuse when that row is recycled.
 */
package cn.teltanex.storeboss.setting.adapter;

import android.widget.ImageView;

class ImageViewHolder {
    final FeedBackImgAdapter adapter;
    ImageView image;

    ImageViewHolder(FeedBackImgAdapter adapter) {
        this.adapter = adapter;
    }
}
