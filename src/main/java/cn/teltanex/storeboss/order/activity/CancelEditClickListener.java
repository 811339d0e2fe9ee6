package cn.teltanex.storeboss.order.activity;

import android.view.View;

/**
 * Leaves batch mode: hides the batch bar, then refreshes the rows before initMultiSelect.
 */
class CancelEditClickListener implements View.OnClickListener {
    final GoodsCheckListActivity activity;

    CancelEditClickListener(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.filterLayout.setVisibility(8);
        // The flag is cleared before notifyDataSetChanged so the rows redraw in normal mode.
        this.activity.editMode = false;
        this.activity.goodsAdapter.notifyDataSetChanged();
        this.activity.listView.onRefreshComplete();
        this.activity.initMultiSelect();
    }
}
