/*
 * Toggles weekDayChecked[3] and sets the checkbox to match. WeekdaySelectionDialogListener later
 * reads the array to build the weekday summary.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;
import android.widget.CheckBox;

class WeekdayToggle3Listener implements View.OnClickListener {
    WeekdayToggle3Listener(EmployeeAddYaoDian activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    final EmployeeAddYaoDian activity;

    final CheckBox checkBox;

    @Override
    public void onClick(View view) {
        activity.weekDayChecked[3] = !activity.weekDayChecked[3];
        checkBox.setChecked(activity.weekDayChecked[3]);
    }
}
