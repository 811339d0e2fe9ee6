package cn.teltanex.storeboss.order.activity;

import android.widget.Button;
import android.widget.TextView;

/**
 * Holds one list row's views, so the adapter does not look them up again.
 */
class OrderViewHolder {
    TextView textView1;
    TextView textView2;
    TextView textView3;
    TextView textView4;

    TextView textView5;
    TextView textView6;
    TextView textView7;
    TextView textView8;
    TextView textView9;

    Button button;

    final YBBuyListActivity.YBBuyListAdapter adapter;

    OrderViewHolder(YBBuyListActivity.YBBuyListAdapter adapter) {
        this.adapter = adapter;
    }

}
