/*
 * Click handler on the refund status screen. cjUrl is read at click time, so whatever value the
 * activity last set is used.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ShowViewClickListener implements View.OnClickListener {
    final ReturnMoneyStatusActivity activity;

    ShowViewClickListener(ReturnMoneyStatusActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens activity.cjUrl through the activity's fetchStatus.
     */
    public void onClick(View v) {
        activity.fetchStatus(activity.cjUrl);
    }
}
