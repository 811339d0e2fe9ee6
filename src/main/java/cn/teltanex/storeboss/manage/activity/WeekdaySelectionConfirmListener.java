/*
 * Confirm handler for the weekday dialog. It closes the dialog and writes the chosen days to the
 * open-type text, based on what formatWeekdays returns.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.DialogInterface;

class WeekdaySelectionConfirmListener implements DialogInterface.OnClickListener {
    final StoreEditActivity activity;

    WeekdaySelectionConfirmListener(StoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        StringBuilder weekdaySB = new StringBuilder(); // 显示弹出框中的星期
        // Each selected day's name is added followed by " , ", e.g. days A and C give "A , C , ".
        for (int i = 0; i < 7; i++) {
            if (activity.weekdaySelected[i]) {
                weekdaySB.append(activity.weekdayNames[i]);
                weekdaySB.append(" , ");
            }
        }
        String weekdayNums = activity.formatWeekdays(activity.weekdaySelected);
        // An empty result from formatWeekdays shows the joined names with the last three
        // characters, the trailing " , ", cut off, so "A , C , " becomes "A , C".
        if ("".equals(weekdayNums)) {
            activity.openTypeTextView.setText(weekdaySB.toString().substring(0, weekdaySB.toString().length() - 3));
        } else if ("1".equals(weekdayNums)) {
            activity.openTypeTextView.setText("");
        } else {
            activity.openTypeTextView.setText(weekdayNums);
        }
    }
}
