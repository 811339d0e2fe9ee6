/*
 * Click handler that flips slot 0 of tagChecked, the medical-insurance option, on the store edit
 * page.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

/** 切换是否支持医保. */
class YibaoToggleListener implements View.OnClickListener {
    final StoreEditActivity activity;

    YibaoToggleListener(StoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The checkbox and the isYibao parameter ("1" or "0") are both set from the new value of
        // slot 0.
        activity.tagChecked[0] = !activity.tagChecked[0];
        activity.yibaoCheckBox.setChecked(activity.tagChecked[0]);
        activity.putParam("isYibao", activity.tagChecked[0] ? "1" : "0");
    }
}
