/*
 * Caches one income row's image view and its four text views, so a recycled row is filled without
 * new findViewById calls.
 */
package cn.teltanex.storeboss.order.activity;

import android.widget.ImageView;
import android.widget.TextView;

class IncomeViewHolder {
    final IncomeListAdapter adapter;

    IncomeViewHolder(IncomeListAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView imageView;
    TextView storeNameView, orderSnView, amountView, statusView;
}
