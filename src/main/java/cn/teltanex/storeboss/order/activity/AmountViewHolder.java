/*
 * Caches one amount row's image and four text views, so a recycled row is filled without new
 * findViewById calls.
 */
package cn.teltanex.storeboss.order.activity;

import android.widget.ImageView;
import android.widget.TextView;

class AmountViewHolder {
    final AmountListAdapter adapter;

    AmountViewHolder(AmountListAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView imageView;
    TextView nameView, countView, companyView, packView;
}
