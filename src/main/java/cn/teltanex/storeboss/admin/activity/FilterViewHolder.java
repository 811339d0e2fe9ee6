/*
 * Caches the three views of one filter row: its root, name text and check icon.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class FilterViewHolder {
    final AdminMultiChooseGoodActivity$FilterGoodAdapter adapter;
    ImageView checkIcon;
    TextView nameText;
    View root;

    public FilterViewHolder(AdminMultiChooseGoodActivity$FilterGoodAdapter adapter) {
        this.adapter = adapter;
    }
}
