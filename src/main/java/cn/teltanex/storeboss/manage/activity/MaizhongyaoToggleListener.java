/*
 * Click handler that flips slot 5 of tagChecked on the store edit page.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

/** 切换卖中药选项. */
class MaizhongyaoToggleListener implements View.OnClickListener {
    final StoreEditActivity activity;

    MaizhongyaoToggleListener(StoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The checkbox and the isMaizhongyao parameter ("1" or "0") are both set from the new
        // value of slot 5.
        activity.tagChecked[5] = !activity.tagChecked[5];
        activity.maizhongyaoCheckBox.setChecked(activity.tagChecked[5]);
        activity.putParam("isMaizhongyao", activity.tagChecked[5] ? "1" : "0");
    }
}
