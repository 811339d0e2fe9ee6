package cn.teltanex.storeboss.order.activity;

import android.widget.TextView;

/**
 * Row holder for a clerk row. textView is filled in after construction.
 */
class ClerkViewHolder {
    TextView textView;
    final ClerkAdapter adapter;

    ClerkViewHolder(ClerkAdapter adapter) {
        this.adapter = adapter;
    }
}
