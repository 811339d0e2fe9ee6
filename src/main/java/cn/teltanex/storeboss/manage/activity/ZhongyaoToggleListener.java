/*
 * Click handler that flips slot 4 of tagChecked on the store edit page.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

/** 切换中药选项. */
class ZhongyaoToggleListener implements View.OnClickListener {
    final StoreEditActivity activity;

    ZhongyaoToggleListener(StoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The checkbox and the isZhongyao parameter ("1" or "0") are both set from the new value
        // of slot 4.
        activity.tagChecked[4] = !activity.tagChecked[4];
        activity.zhongyaoCheckBox.setChecked(activity.tagChecked[4]);
        activity.putParam("isZhongyao", activity.tagChecked[4] ? "1" : "0");
    }
}
