/*
 * Caches one grid cell's container, image and delete button so FeedbackImageGridAdapter can rebind
 * a recycled cell.
 */
package cn.teltanex.storeboss.setting.adapter;

import android.view.View;
import android.widget.ImageView;

class GridViewHolder {
    final FeedbackImageGridAdapter adapter;
    View container;
    ImageView image;
    ImageView deleteButton;

    GridViewHolder(FeedbackImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}
