package cn.teltanex.storeboss.order.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * Holds one order row's views, including its action button. Fields stay null until assigned.
 */
class COrderViewHolder {
    final COrderListAdapter adapter;
    TextView orderNoText;
    TextView statusText;
    TextView dateText;
    TextView nameText;
    TextView priceText;
    TextView countText;
    TextView amountText;
    TextView addressText;
    Button actionButton;

    COrderViewHolder(COrderListAdapter adapter) {
        this.adapter = adapter;
    }
}
