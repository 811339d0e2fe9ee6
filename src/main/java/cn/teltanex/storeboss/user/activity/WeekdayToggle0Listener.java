/*
 * Toggles weekDayChecked[0] and sets the checkbox to match. WeekdaySelectionDialogListener later
 * reads the array to build the weekday summary.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;
import android.widget.CheckBox;

class WeekdayToggle0Listener implements View.OnClickListener {
    WeekdayToggle0Listener(EmployeeAddYaoDian activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    final EmployeeAddYaoDian activity;

    final CheckBox checkBox;

    @Override
    public void onClick(View view) {
        activity.weekDayChecked[0] = !activity.weekDayChecked[0];
        checkBox.setChecked(activity.weekDayChecked[0]);
    }
}
