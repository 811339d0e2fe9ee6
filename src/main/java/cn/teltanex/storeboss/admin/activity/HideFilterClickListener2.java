/*
 * Closes the goods chooser's filter panel by hiding it, without applying the chosen filters or
 * changing the goods list.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class HideFilterClickListener2 implements View.OnClickListener {

    final AdminChooseGoodActivity activity;

    HideFilterClickListener2(AdminChooseGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectAllView.setVisibility(View.GONE);
    }
}
