/*
 * Click handler that flips slot 3 of tagChecked, the home-delivery option, on the store edit page.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

/** 切换是否送药上门. */
class SongyaoToggleListener implements View.OnClickListener {
    final StoreEditActivity activity;

    SongyaoToggleListener(StoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The checkbox and the isSongyao parameter ("1" or "0") are both set from the new value of
        // slot 3.
        activity.tagChecked[3] = !activity.tagChecked[3];
        activity.songyaoCheckBox.setChecked(activity.tagChecked[3]);
        activity.putParam("isSongyao", activity.tagChecked[3] ? "1" : "0");
    }
}
