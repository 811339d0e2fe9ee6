/*
 * Checks the date chosen in the start-date picker dialog when its positive button is pressed. A
 * date later than today gets a toast and is not applied. An accepted date is written as year-MM-dd
 * into startDateText. It is also stored in startDate and in the separate startYear, one-based
 * startMonth and startDay fields, and startDateIcon is shown.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.util.Calendar;

class StartDateConfirmListener3 implements DialogInterface.OnClickListener {
    final StartDatePickClickListener outer;
    final DatePicker picker;

    StartDateConfirmListener3(StartDatePickClickListener outer, DatePicker picker) {
        this.outer = outer;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int year = picker.getYear();
        // getMonth is zero-based, matching Calendar.MONTH, so the comparisons use raw values; only
        // the text and startMonth add 1.
        int month = picker.getMonth();
        int day = picker.getDayOfMonth();
        Calendar currentDate = Calendar.getInstance();
        // The checks run year first, then month within the same year, then day within the same
        // month. For example, picked month index 4, day 3 against today's month index 3 in the
        // same year is rejected by the second branch, whatever the day.
        if (year > currentDate.get(Calendar.YEAR)) {
            ToastUtils.showShort("日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else if (year == currentDate.get(Calendar.YEAR)
                && month > currentDate.get(Calendar.MONTH)) {
            ToastUtils.showShort("日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else if (year == currentDate.get(Calendar.YEAR)
                && month == currentDate.get(Calendar.MONTH)
                && day > currentDate.get(Calendar.DAY_OF_MONTH)) {
            ToastUtils.showShort("日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else {
            // setShowing receives true only on this accepted path; every rejection passes false.
            NumberFormatUtils.setShowing(dialog, true);
            // The month gets its +1 before two-digit padding, so picker month 0 and day 9 become
            // -01-09.
            outer.activity.startDateText.setText(picker.getYear() + "-"
                    + outer.activity.formatTwoDigits(picker.getMonth() + 1) + "-"
                    + outer.activity.formatTwoDigits(picker.getDayOfMonth()));
            // startDate is read back from the text view, so it always equals what is displayed.
            outer.activity.startDate = outer.activity.startDateText.getText().toString();
            outer.activity.startYear = picker.getYear();
            outer.activity.startMonth = picker.getMonth() + 1;
            outer.activity.startDay = picker.getDayOfMonth();
            outer.activity.startDateIcon.setVisibility(View.VISIBLE);
        }
    }
}
