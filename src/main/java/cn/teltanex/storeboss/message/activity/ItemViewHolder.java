/*
 * Keeps the views of one TagListAdapter row so they are not looked up again when the row is
 * reused.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemViewHolder {
    final TagListAdapter adapter;
    ItemViewHolder(TagListAdapter adapter) {
        this.adapter = adapter;
    }

    RelativeLayout container;
    RelativeLayout layout;
    TextView title;
    ImageView image;
    FrameLayout frame;
    CheckBox checkBox;
}
