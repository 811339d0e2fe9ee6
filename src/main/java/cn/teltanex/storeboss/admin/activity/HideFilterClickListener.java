/*
 * Hides the multi chooser's filter panel (8 is View.GONE) without changing any selection.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class HideFilterClickListener implements View.OnClickListener {
    final AdminMultiChooseGoodActivity activity;

    HideFilterClickListener(AdminMultiChooseGoodActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.filterView.setVisibility(8);
    }
}
