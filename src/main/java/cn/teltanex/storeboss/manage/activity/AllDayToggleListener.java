/*
 * Click handler that flips the all-day flag on the store edit page and updates the checkbox, the
 * request parameters and the displayed hours.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

/** 切换是否24小时营业. */
class AllDayToggleListener implements View.OnClickListener {
    final StoreEditActivity activity;

    AllDayToggleListener(StoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Slot 2 of tagChecked holds the all-day flag; the checkbox and the is24 parameter ("1" or
        // "0") are all set from it, so the three stay in step.
        activity.tagChecked[2] = !activity.tagChecked[2];
        activity.twentyFourHourCheckBox.setChecked(activity.tagChecked[2]);
        activity.putParam("is24", activity.tagChecked[2] ? "1" : "0");
        String str = "";
        // The hours text becomes one of two fixed ranges, so hours picked earlier are not brought
        // back when the flag is turned off.
        if (activity.tagChecked[2]) {
            str = "00:00 - 24:00";
        } else {
            str = "09:00 - 18:00";
        }
        activity.openHoursTextView.setText(str);
    }
}
