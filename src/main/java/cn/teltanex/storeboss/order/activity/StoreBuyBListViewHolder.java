/*
 * Holds the views of one dated row in the order list, including a nested ticket list and a button,
 * plus the owning adapter, so they can be kept and refilled together.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.ListViewForScrollView;

class StoreBuyBListViewHolder {
    private final StoreBuyBListAdapter adapter;
    View divider;
    TextView dateView;
    ListViewForScrollView ticketListView;
    Button moreButton;
    TextView titleView;
    View itemView;

    StoreBuyBListViewHolder(StoreBuyBListAdapter adapter) {
        this.adapter = adapter;
    }
}
