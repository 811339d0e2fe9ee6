/*
 * Holds the photo, checkbox and cover views of one recycled grid cell; PhotoGridAdapter2 stores it
 * as the cell's tag.
 */
package cn.teltanex.storeboss.manage.activity;

import android.widget.CheckBox;
import android.widget.ImageView;

/**
 * 图片ViewHolder
 */
class PhotoViewHolder {
    final PhotoGridAdapter2 adapter;
    ImageView photoView;
    CheckBox checkBox;
    ImageView coverView;

    PhotoViewHolder(PhotoGridAdapter2 photoGridAdapter2) {
        this.adapter = photoGridAdapter2;
    }
}
