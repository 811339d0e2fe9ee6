package cn.teltanex.storeboss.order.activity;

import android.graphics.Color;
import android.view.View;

/**
 * Switches to the review tab. It acts only when tab 1 is active, so a repeat click does not
 * reload.
 */
class SwitchToReviewTabClickListener implements View.OnClickListener {
    final GoodsCheckListActivity activity;

    SwitchToReviewTabClickListener(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.currentTab == 1) {
            this.activity.currentTab = 2;
            this.activity.listView.setAdapter(this.activity.reviewAdapter);
            this.activity.listTabText.setTextColor(Color.parseColor("#333333"));
            this.activity.reviewTabText.setTextColor(Color.parseColor("#22c4e0"));
            this.activity.reviewTabIndicator.setVisibility(0);
            this.activity.listTabIndicator.setVisibility(4);
            this.activity.filterLayout.setVisibility(0);
            this.activity.expandFilterView.setVisibility(8);
            this.activity.reviewBottomLayout.setVisibility(0);
            this.activity.listBottomLayout.setVisibility(8);
            // The keyword is cleared before loadData so the review query runs without it.
            this.activity.setKeyword("");
            this.activity.loadData();
            // Batch mode is always left here, even if it was on in the list tab.
            this.activity.batchLayout.setVisibility(8);
            this.activity.isBatchMode = false;
            this.activity.reviewAdapter.notifyDataSetChanged();
            this.activity.listView.onRefreshComplete();
        }
    }
}
