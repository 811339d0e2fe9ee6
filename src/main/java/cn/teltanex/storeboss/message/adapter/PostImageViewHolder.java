/*
 * Holds one grid cell's root view, image and delete icon for the PostImageGridAdapter that made
 * it.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;
import android.widget.ImageView;

class PostImageViewHolder {
    View view;
    ImageView imageView;
    ImageView deleteIcon;
    final PostImageGridAdapter adapter;

    PostImageViewHolder(PostImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}
