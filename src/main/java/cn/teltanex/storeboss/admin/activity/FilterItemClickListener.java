/*
 * Toggles one filter row between selected and unselected. The current state is read from the
 * entity captured when the row was bound. The new state is written to the adapter's data entry at
 * the same position, and the row's text color, background and check icon are restyled to match.
 */
package cn.teltanex.storeboss.admin.activity;

import android.graphics.Color;
import android.view.View;

import cn.teltanex.storeboss.admin.entity.GoodFilterEntity;

class FilterItemClickListener implements View.OnClickListener {
    final AdminMultiChooseGoodActivity$FilterGoodAdapter adapter;
    final GoodFilterEntity filter;
    final FilterViewHolder holder;
    final int position;

    FilterItemClickListener(AdminMultiChooseGoodActivity$FilterGoodAdapter filterGoodAdapter, GoodFilterEntity goodFilterEntity, int i, FilterViewHolder filterViewHolder) {
        this.adapter = filterGoodAdapter;
        this.filter = goodFilterEntity;
        this.position = i;
        this.holder = filterViewHolder;
    }

    public void onClick(View view) {
        // Selecting sets the highlight text color and shows the check icon (0 is View.VISIBLE).
        // Unselecting restores the plain color and hides the icon (8 is View.GONE).
        if (!this.filter.isSelected()) {
            ((GoodFilterEntity) this.adapter.mData.get(this.position)).setIsSelected(true);
            this.holder.nameText.setTextColor(Color.parseColor("#32bd99"));
            this.holder.root.setBackgroundResource(2130837689);
            this.holder.checkIcon.setVisibility(0);
            return;
        }
        ((GoodFilterEntity) this.adapter.mData.get(this.position)).setIsSelected(false);
        this.holder.nameText.setTextColor(Color.parseColor("#464646"));
        this.holder.root.setBackgroundResource(2130837687);
        this.holder.checkIcon.setVisibility(8);
    }
}
