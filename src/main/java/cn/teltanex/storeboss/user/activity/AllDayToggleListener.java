/*
 * Toggles the all-day flag in tagChecked[2], then brings the checkbox, the "is24" request
 * parameter and the opening-hours text into line with the new value.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;

class AllDayToggleListener implements View.OnClickListener {
    AllDayToggleListener(EmployeeAddYaoDian activity) {
        this.activity = activity;
    }

    final EmployeeAddYaoDian activity;

    @Override
    public void onClick(View view) {
        // The shared array holds the state, and the checkbox is set from it rather than read.
        activity.tagChecked[2] = !activity.tagChecked[2];
        activity.twentyFourHourBox.setChecked(activity.tagChecked[2]);
        activity.putParam("is24", activity.tagChecked[2] ? "1" : "0");
        if (activity.tagChecked[2]) {
            activity.openHoursView.setText("00:00 - 24:00");
        } else {
            activity.openHoursView.setText("09:00 - 18:00");
        }
    }
}
