/*
 * Switches the goods check screen from the review tab back to the list tab. It restores the list
 * adapter, tab colours, bars and multi-select state, then reloads the data.
 */
package cn.teltanex.storeboss.order.activity;

import android.graphics.Color;
import android.view.View;

class SwitchToListTabClickListener implements View.OnClickListener {
    final GoodsCheckListActivity activity;

    SwitchToListTabClickListener(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The pageNo guard makes a tap on the tab already shown do nothing.
        if (this.activity.pageNo == 2) {
            this.activity.pageNo = 1;
            this.activity.listView.setAdapter(this.activity.goodsAdapter);
            this.activity.topLeftText.setTextColor(Color.parseColor("#22c4e0"));
            this.activity.topRightText.setTextColor(Color.parseColor("#333333"));
            this.activity.topLeftIcon.setVisibility(0);
            // Visibility 4 is INVISIBLE, so the hidden tab icon keeps its space and the tab row
            // does not shift.
            this.activity.topRightIcon.setVisibility(4);
            this.activity.bottomBar.setVisibility(0);
            this.activity.emptyLayout.setVisibility(8);
            this.activity.checkBar.setVisibility(0);
            this.activity.actionBar.setVisibility(8);
            this.activity.initMultiSelect();
            this.activity.loadData();
        }
    }
}
