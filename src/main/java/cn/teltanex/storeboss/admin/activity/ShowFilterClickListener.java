/*
 * Opens the filter panel (0 is View.VISIBLE), but only when the last load produced filters.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class ShowFilterClickListener implements View.OnClickListener {
    final AdminMultiChooseGoodActivity activity;

    ShowFilterClickListener(AdminMultiChooseGoodActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.filterAdapter != null) {
            this.activity.filterView.setVisibility(0);
        }
    }
}
