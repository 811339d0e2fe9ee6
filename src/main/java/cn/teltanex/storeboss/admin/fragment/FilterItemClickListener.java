/*
 * Toggles one filter item on tap: it flips the item's selected flag in the adapter's data and
 * restyles the cached row views to match, without asking the adapter to rebind.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.graphics.Color;
import android.view.View;

import cn.teltanex.storeboss.admin.entity.GoodFilterEntity;
import cn.teltanex.storeboss.admin.fragment.StorePromotionPreviewFragment.FilterGoodAdapter;

class FilterItemClickListener
    implements android.view.View.OnClickListener
{

    final FilterGoodAdapter adapter;
    final GoodFilterEntity entity;
    final FilterGoodViewHolder holder;
    final int position;

    public void onClick(View view)
    {
        // The branch is chosen from the entity captured at bind time, while the new flag is
        // written to the item at the same position in mData.
        if(!entity.isSelected())
        {
            ((GoodFilterEntity)adapter.mData.get(position)).setIsSelected(true);
            holder.nameText.setTextColor(Color.parseColor("#32bd99"));
            holder.itemView.setBackgroundResource(0x7f0200b9);
            // 0 is View.VISIBLE and 8 below is View.GONE, so the check icon shows only on selected
            // items.
            holder.checkIcon.setVisibility(0);
        } else
        {
            ((GoodFilterEntity)adapter.mData.get(position)).setIsSelected(false);
            holder.nameText.setTextColor(Color.parseColor("#464646"));
            holder.itemView.setBackgroundResource(0x7f0200b7);
            holder.checkIcon.setVisibility(8);
        }
    }

    FilterItemClickListener(FilterGoodAdapter filtergoodadapter, GoodFilterEntity goodfilterentity, int i, FilterGoodViewHolder filtergoodviewholder)
    {
        adapter = filtergoodadapter;
        entity = goodfilterentity;
        position = i;
        holder = filtergoodviewholder;
    }
}
