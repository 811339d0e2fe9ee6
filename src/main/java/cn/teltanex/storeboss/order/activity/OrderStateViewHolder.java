/*
 * Caches the status TextView of one OrderStateAdapter row, kept in the row's tag.
 */
package cn.teltanex.storeboss.order.activity;

import android.widget.TextView;

class OrderStateViewHolder {
    TextView statusView;
    final OrderStateAdapter adapter;

    OrderStateViewHolder(OrderStateAdapter adapter) {
        this.adapter = adapter;
    }
}
