/*
 * Keeps the label view of a TagGridAdapter cell for reuse.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.TextView;

class TagViewHolder {
    final TagGridAdapter adapter;

    TagViewHolder(TagGridAdapter adapter) {
        this.adapter = adapter;
    }

    TextView label;
}
