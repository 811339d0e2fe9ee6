/*
 * When the weekday dialog's button is clicked, closes the dialog and writes a summary of
 * weekDayChecked into openTypeView.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.DialogInterface;

class WeekdaySelectionDialogListener implements DialogInterface.OnClickListener {
    WeekdaySelectionDialogListener(EmployeeAddYaoDian activity) {
        this.activity = activity;
    }

    final EmployeeAddYaoDian activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        StringBuilder s = new StringBuilder();
        // Joins the names of the checked days, each followed by " , ".
        for (int i = 0; i < 7; i++) {
            if (activity.weekDayChecked[i]) {
                s.append(activity.weekDayNames[i]);
                s.append(" , ");
            }
        }
        String str = activity.describeWeekDays(activity.weekDayChecked);

        // A result of "" from describeWeekDays shows the joined names, "1" clears the text, and
        // any other value is shown as it is.
        if ("".equals(str)) {
            // Cutting the last three characters drops the trailing " , "; for example, "A , B , "
            // becomes "A , B".
            activity.openTypeView.setText(s.toString().substring(0, s.toString().length() - 3));
        } else if ("1".equals(str)) {
            activity.openTypeView.setText("");
        } else {
            activity.openTypeView.setText(str);
        }
    }
}
