/*
 * Caches the child views of one goods row, so GoodsListAdapter can rebind a recycled row without
 * looking up its views again.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class GoodsViewHolder {
    private final GoodsListAdapter adapter;
    TextView nameView;
    TextView priceView;
    TextView formView;
    TextView companyView;
    ImageView imageView;
    CheckBox checkBox;
    View rowView;

    GoodsViewHolder(GoodsListAdapter adapter) {
        this.adapter = adapter;
    }
}
