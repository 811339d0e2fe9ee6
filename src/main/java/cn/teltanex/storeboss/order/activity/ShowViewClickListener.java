package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ShowViewClickListener implements View.OnClickListener {
    final ReturnMoneyStatusActivity activity;

    ShowViewClickListener(ReturnMoneyStatusActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens activity.cjUrl through the activity's static helper.
     */
    public void onClick(View v) {
        ReturnMoneyStatusActivity.openCjUrl(activity, activity.cjUrl);
    }
}
