/*
 * Toggles weekDayChecked[4] and sets the checkbox to match. WeekdaySelectionDialogListener later
 * reads the array to build the weekday summary.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;
import android.widget.CheckBox;

class WeekdayToggle4Listener implements View.OnClickListener {
    WeekdayToggle4Listener(EmployeeAddYaoDian activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    final EmployeeAddYaoDian activity;

    final CheckBox checkBox;

    @Override
    public void onClick(View view) {
        activity.weekDayChecked[4] = !activity.weekDayChecked[4];
        checkBox.setChecked(activity.weekDayChecked[4]);
    }
}
