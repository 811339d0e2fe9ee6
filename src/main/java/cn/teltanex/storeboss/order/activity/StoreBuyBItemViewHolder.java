/*
 * Holds the text views of one order item row, together with the adapter that owns it, so the row's
 * views can be stored and filled as one object.
 */
package cn.teltanex.storeboss.order.activity;

import android.widget.TextView;

class StoreBuyBItemViewHolder {
    final StoreBuyBItemAdapter adapter;
    TextView amountView;
    TextView nameView;
    TextView orderNoView;
    TextView statusView;
    TextView timeView;
    TextView remarkView;

    StoreBuyBItemViewHolder(StoreBuyBItemAdapter adapter) {
        this.adapter = adapter;
    }
}
