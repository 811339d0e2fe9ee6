/*
 * Caches the label and arrow icon of one recycled category group row, which
 * CategoryAdapter.getGroupView fills.
 */
package cn.teltanex.storeboss.admin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

 class CategoryGroupHolder {

    final CategoryAdapter adapter;

    CategoryGroupHolder(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    TextView label;

    ImageView arrowIcon;
}
