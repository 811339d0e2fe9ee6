/*
 * Switches from the list tab to the review tab. It shows goodsAdapterCopy, swaps tab colours and
 * bars, reloads data and leaves batch mode.
 */
package cn.teltanex.storeboss.order.activity;

import android.graphics.Color;
import android.view.View;

class SwitchToReviewTabClickListener implements View.OnClickListener {
    final GoodsCheckListActivity activity;

    SwitchToReviewTabClickListener(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Acts only while the list tab (pageNo 1) is shown; repeated taps on the review tab are
        // ignored.
        if (this.activity.pageNo == 1) {
            this.activity.pageNo = 2;
            this.activity.listView.setAdapter(this.activity.goodsAdapterCopy);
            this.activity.topLeftText.setTextColor(Color.parseColor("#333333"));
            this.activity.topRightText.setTextColor(Color.parseColor("#22c4e0"));
            this.activity.topRightIcon.setVisibility(0);
            this.activity.topLeftIcon.setVisibility(4);
            this.activity.bottomBar.setVisibility(0);
            this.activity.emptyLayout.setVisibility(8);
            this.activity.actionBar.setVisibility(0);
            this.activity.checkBar.setVisibility(8);
            this.activity.setRightButtonText("");
            this.activity.loadData();
            // Batch mode is cleared as on the cancel path, but the notify goes to goodsAdapterCopy
            // because that adapter is now on the list view.
            this.activity.filterLayout.setVisibility(8);
            this.activity.editMode = false;
            this.activity.goodsAdapterCopy.notifyDataSetChanged();
            this.activity.listView.onRefreshComplete();
        }
    }
}
