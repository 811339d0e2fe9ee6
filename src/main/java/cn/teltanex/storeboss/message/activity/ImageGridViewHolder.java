/*
 * View holder caching one grid cell's ImageView for ImageGridAdapter.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ImageView;

class ImageGridViewHolder {
    ImageView imageView;
    final ImageGridAdapter adapter;

    ImageGridViewHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}
