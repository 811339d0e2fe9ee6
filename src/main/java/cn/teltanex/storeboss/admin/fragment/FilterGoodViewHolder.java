/*
 * Caches the views of one row in the filter list so FilterItemClickListener can restyle that row
 * directly; it keeps a reference to the owning FilterGoodAdapter.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.admin.fragment.StorePromotionPreviewFragment.FilterGoodAdapter;

public class FilterGoodViewHolder
{

    final FilterGoodAdapter adapter;
    View itemView;
    ImageView checkIcon;
    TextView nameText;

    public FilterGoodViewHolder(FilterGoodAdapter filtergoodadapter)
    {
        adapter = filtergoodadapter;
    }
}
