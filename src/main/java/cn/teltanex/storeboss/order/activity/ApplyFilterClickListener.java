/*
 * Puts the goods check list into batch-selection mode when tapped, but only while at least one
 * goods entry is loaded; with an empty list the tap does nothing.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ApplyFilterClickListener implements View.OnClickListener {
    final GoodsCheckListActivity activity;

    ApplyFilterClickListener(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.goodsList.size() != 0) {
            this.activity.setRightButtonText("");
            this.activity.filterLayout.setVisibility(0);
            // Checks are cleared before the adapter is notified, so every row redraws unchecked.
            this.activity.clearChecked(this.activity.goodsList);
            this.activity.editMode = true;
            this.activity.goodsAdapter.notifyDataSetChanged();
            this.activity.listView.onRefreshComplete();
        }
    }
}
