/*
 * Checks the date chosen in the start-date dialog against today. If it is not later, it stores the
 * date on StoreBuyBListActivity as the label text, the startDate string and separate year, month
 * and day fields, and shows the start arrow. A later date gives a toast and setShowing(dialog,
 * false).
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.util.Calendar;

class StartDateConfirmListener2 implements DialogInterface.OnClickListener {

    final StartDatePickerClickListener2 owner;
    final DatePicker datePicker;

    StartDateConfirmListener2(StartDatePickerClickListener2 owner, DatePicker datePicker) {
        this.owner = owner;
        this.datePicker = datePicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        int year = datePicker.getYear();
        int month = datePicker.getMonth();
        int dayOfMonth = datePicker.getDayOfMonth();
        // The check compares year, then month, then day, so today itself is accepted. DatePicker
        // and Calendar both count months from 0, so the months compare directly without a shift.
        Calendar now = Calendar.getInstance();
        // Dates in the future are rejected and the dialog is kept open
        if (year > now.get(Calendar.YEAR)) {
            ToastUtils.showShort("日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else if (year == now.get(Calendar.YEAR)
                && month > now.get(Calendar.MONTH)) {
            ToastUtils.showShort("日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else if (year == now.get(Calendar.YEAR)
                && month == now.get(Calendar.MONTH)
                && dayOfMonth > now.get(Calendar.DAY_OF_MONTH)) {
            ToastUtils.showShort("日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else {
            NumberFormatUtils.setShowing(dialog, true);
            // The month is shifted by one for display and for startMonth because DatePicker
            // returns 0 for the first month, so a picked index of 4 is stored as 5. startDate is
            // read back from the label, so it always matches the shown text.
            owner.activity.startTimeText.setText(datePicker.getYear() + "-"
                    + owner.activity.padTwoDigits(datePicker.getMonth() + 1) + "-"
                    + owner.activity.padTwoDigits(datePicker.getDayOfMonth()));
            owner.activity.startDate = owner.activity.startTimeText.getText().toString();
            owner.activity.startYear = datePicker.getYear();
            owner.activity.startMonth = datePicker.getMonth() + 1;
            owner.activity.startDay = datePicker.getDayOfMonth();
            owner.activity.startArrow.setVisibility(View.VISIBLE);
        }
    }
}
