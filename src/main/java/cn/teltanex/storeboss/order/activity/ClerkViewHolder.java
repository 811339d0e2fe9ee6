package cn.teltanex.storeboss.order.activity;

import android.widget.TextView;

/**
 * Row holder for a clerk row. tvName is filled in after construction.
 */
class ClerkViewHolder {
    TextView tvName;
    final GoodsCheckListActivity.ClerkAdapter adapter;

    ClerkViewHolder(GoodsCheckListActivity.ClerkAdapter adapter) {
        this.adapter = adapter;
    }
}
