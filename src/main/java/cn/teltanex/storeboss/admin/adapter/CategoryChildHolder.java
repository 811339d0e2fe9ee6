/*
 * Caches the label and check icon of one recycled category child row, which
 * CategoryAdapter.getChildView fills.
 */
package cn.teltanex.storeboss.admin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

 class CategoryChildHolder {

    final CategoryAdapter adapter;

    CategoryChildHolder(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    TextView label;

    ImageView checkIcon;

}
