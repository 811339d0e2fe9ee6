/*
 * Each click flips the first entry of EmployeeAddYaoDian's tagChecked array and mirrors it onto
 * the given CheckBox. It also stores the value as request parameter "isYibao", "1" when checked
 * and "0" otherwise.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;
import android.widget.CheckBox;

class YibaoCheckListener implements View.OnClickListener {
    final EmployeeAddYaoDian employeeActivity;
    final CheckBox checkBox;

    YibaoCheckListener(EmployeeAddYaoDian activity, CheckBox cb) {
        employeeActivity = activity;
        checkBox = cb;
    }

    @Override
    public void onClick(View v) {
        employeeActivity.tagChecked[0] = !employeeActivity.tagChecked[0];
        checkBox.setChecked(employeeActivity.tagChecked[0]);
        employeeActivity.putParam("isYibao", employeeActivity.tagChecked[0] ? "1" : "0");
    }
}
