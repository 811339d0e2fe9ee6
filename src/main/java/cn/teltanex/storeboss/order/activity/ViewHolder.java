/*
 * Holds the row TextView that ReasonAdapter finds once for each inflated row.
 */
package cn.teltanex.storeboss.order.activity;

import android.widget.TextView;

class ViewHolder {
    final ReasonAdapter adapter;
    TextView textView;

    ViewHolder(ReasonAdapter adapter) {
        this.adapter = adapter;
    }
}
