/*
 * Toggles certChecked[2] and sets the given checkbox to match. Unlike the tag toggles, it records
 * no request parameter.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;
import android.widget.CheckBox;

class ToggleThirdWeekdayListener implements View.OnClickListener {
    ToggleThirdWeekdayListener(EmployeeAddYaoDian activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    final EmployeeAddYaoDian activity;

    final CheckBox checkBox;

    @Override
    public void onClick(View view) {
        // The array is flipped first, and the box is set from it.
        activity.certChecked[2] = !activity.certChecked[2];
        checkBox.setChecked(activity.certChecked[2]);
    }
}
