/*
 * Holds the name and remove-icon views of one store row so that StoreListAdapter2 can reuse
 * recycled rows.
 */
package cn.teltanex.storeboss.admin.activity;

import android.widget.ImageView;
import android.widget.TextView;

class StoreViewHolder2 {
    final StoreListAdapter2 adapter;
    TextView nameView;
    ImageView iconView;

    StoreViewHolder2(StoreListAdapter2 adapter) {
        this.adapter = adapter;
    }
}
