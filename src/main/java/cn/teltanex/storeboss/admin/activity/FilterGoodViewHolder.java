/*
 * Holds one filter row's name text, background view and selected icon, so GoodFilterClickListener
 * can restyle that row directly on tap.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class FilterGoodViewHolder {
    final AdminChooseGoodActivity$FilterGoodAdapter adapter;
    ImageView selectedIcon;
    View itemView;
    TextView nameText;

    public FilterGoodViewHolder(AdminChooseGoodActivity$FilterGoodAdapter filterGoodAdapter) {
        this.adapter = filterGoodAdapter;
    }
}
