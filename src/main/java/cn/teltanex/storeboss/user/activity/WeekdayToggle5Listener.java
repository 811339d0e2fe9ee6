/*
 * Toggles weekDayChecked[5] and sets the checkbox to match. WeekdaySelectionDialogListener later
 * reads the array to build the weekday summary.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;
import android.widget.CheckBox;

class WeekdayToggle5Listener implements View.OnClickListener {
    WeekdayToggle5Listener(EmployeeAddYaoDian activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    final EmployeeAddYaoDian activity;

    final CheckBox checkBox;

    @Override
    public void onClick(View view) {
        activity.weekDayChecked[5] = !activity.weekDayChecked[5];
        checkBox.setChecked(activity.weekDayChecked[5]);
    }
}
