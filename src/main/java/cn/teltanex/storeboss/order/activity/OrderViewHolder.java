/*
 * Holds the text views and upload button of one YBBuyListAdapter row, together with the adapter
 * that row belongs to.
 */
package cn.teltanex.storeboss.order.activity;

import android.widget.Button;
import android.widget.TextView;

class OrderViewHolder {
    TextView addTimeText;
    TextView companyNameText;
    TextView packText;
    TextView orderSnText;

    TextView statusText;
    TextView drugNameText;
    TextView goodsNumText;
    TextView validNumText;
    TextView viewTicketText;

    Button uploadButton;

    final YBBuyListActivity.YBBuyListAdapter adapter;

    OrderViewHolder(YBBuyListActivity.YBBuyListAdapter adapter) {
        this.adapter = adapter;
    }

}
