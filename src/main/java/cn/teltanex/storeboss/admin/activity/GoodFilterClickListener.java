/*
 * Flips one filter item's selected flag and restyles its row. Each listener captures the entity,
 * its position and the row's holder at bind time. A tap then changes the data, the text color, the
 * background and the icon together, with no adapter refresh.
 */
package cn.teltanex.storeboss.admin.activity;

import android.graphics.Color;
import android.view.View;

import cn.teltanex.storeboss.admin.entity.GoodFilterEntity;

class GoodFilterClickListener implements View.OnClickListener {
    final AdminChooseGoodActivity$FilterGoodAdapter adapter;
    final GoodFilterEntity entity;
    final int position;
    final FilterGoodViewHolder holder;

    GoodFilterClickListener(AdminChooseGoodActivity$FilterGoodAdapter adapter, GoodFilterEntity entity, int position, FilterGoodViewHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The check reads the captured entity, but the write goes to adapter.mData at the captured
        // position. Both must be the same item for taps to alternate.
        if (!entity.isSelected()) {
            ((GoodFilterEntity) adapter.mData.get(position)).setIsSelected(true);
            holder.nameText.setTextColor(Color.parseColor("#32bd99"));
            holder.itemView.setBackgroundResource(2130837689);
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            ((GoodFilterEntity) adapter.mData.get(position)).setIsSelected(false);
            holder.nameText.setTextColor(Color.parseColor("#464646"));
            holder.itemView.setBackgroundResource(2130837687);
            holder.selectedIcon.setVisibility(View.GONE);
        }
    }
}
