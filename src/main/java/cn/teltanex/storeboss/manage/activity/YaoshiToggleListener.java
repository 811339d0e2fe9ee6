/*
 * Click handler that flips slot 1 of tagChecked, the pharmacist option, on the store edit page.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

/** 切换是否有药师. */
class YaoshiToggleListener implements View.OnClickListener {
    final StoreEditActivity activity;

    YaoshiToggleListener(StoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The checkbox and the isYaoshi parameter ("1" or "0") are both set from the new value of
        // slot 1.
        activity.tagChecked[1] = !activity.tagChecked[1];
        activity.yaoshiCheckBox.setChecked(activity.tagChecked[1]);
        activity.putParam("isYaoshi", activity.tagChecked[1] ? "1" : "0");
    }
}
