package cn.teltanex.storeboss.order.activity;

import android.graphics.Color;
import android.view.View;

/**
 * Switches to the list tab. It acts only when tab 2 is active, so a repeat click does not reload.
 */
class SwitchToListTabClickListener implements View.OnClickListener {
    final GoodsCheckListActivity activity;

    SwitchToListTabClickListener(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.currentTab == 2) {
            this.activity.currentTab = 1;
            // Swapping the adapter first makes loadData fill the list tab's rows.
            this.activity.listView.setAdapter(this.activity.listAdapter);
            this.activity.listTabText.setTextColor(Color.parseColor("#22c4e0"));
            this.activity.reviewTabText.setTextColor(Color.parseColor("#333333"));
            this.activity.listTabIndicator.setVisibility(0);
            // 4 is View.INVISIBLE, so the hidden indicator still holds its space.
            this.activity.reviewTabIndicator.setVisibility(4);
            this.activity.filterLayout.setVisibility(0);
            this.activity.expandFilterView.setVisibility(8);
            this.activity.listBottomLayout.setVisibility(0);
            this.activity.reviewBottomLayout.setVisibility(8);
            // The view is reset before the reload starts.
            this.activity.resetView();
            this.activity.loadData();
        }
    }
}
