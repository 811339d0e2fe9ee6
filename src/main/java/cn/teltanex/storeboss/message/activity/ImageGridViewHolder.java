package cn.teltanex.storeboss.message.activity;

import android.widget.ImageView;

/**
 * Holds the image view of one grid cell for reuse when the cell is recycled.
 */
class ImageGridViewHolder {
    ImageView imageView;
    final PostDetailActivity.ImageGridAdapter adapter;

    ImageGridViewHolder(PostDetailActivity.ImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}
