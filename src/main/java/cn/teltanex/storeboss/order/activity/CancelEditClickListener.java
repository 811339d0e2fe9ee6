package cn.teltanex.storeboss.order.activity;

import android.view.View;

/**
 * Leaves batch mode: hides the batch bar, then refreshes the rows before resetView.
 */
class CancelEditClickListener implements View.OnClickListener {
    final GoodsCheckListActivity activity;

    CancelEditClickListener(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.batchLayout.setVisibility(8);
        // The flag is cleared before notifyDataSetChanged so the rows redraw in normal mode.
        this.activity.isBatchMode = false;
        this.activity.listAdapter.notifyDataSetChanged();
        this.activity.listView.onRefreshComplete();
        this.activity.resetView();
    }
}
