package cn.teltanex.storeboss.message.activity;

import android.widget.TextView;

/**
 * Holds the label view for one TagGridAdapter cell.
 */
class TagViewHolder {
    final WritePostActivity.TagGridAdapter adapter;

    TagViewHolder(WritePostActivity.TagGridAdapter adapter) {
        this.adapter = adapter;
    }

    TextView label;
}
