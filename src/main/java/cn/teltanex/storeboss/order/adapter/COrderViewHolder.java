/*
 * Holds one order row's text views and action button for the adapter to fill. Each view field
 * stays null until it is assigned.
 */
package cn.teltanex.storeboss.order.adapter;

import android.widget.Button;
import android.widget.TextView;

class COrderViewHolder {
    final COrderListAdapter adapter;
    TextView orderSnText;
    TextView statusText;
    TextView orderTimeText;
    TextView nameText;
    TextView priceText;
    TextView goodsNumText;
    TextView shippingTimeText;
    TextView returnStateText;
    Button actionButton;

    COrderViewHolder(COrderListAdapter adapter) {
        this.adapter = adapter;
    }
}
