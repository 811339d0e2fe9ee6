/*
 * Checks the end date picked in CSearchOrderActivity's date dialog before storing it. A date after
 * today, or before the start date held in the calendar passed in, is rejected with a toast. An
 * accepted date is written as a year-month-day string to the activity's endDate field and shown in
 * endDateView.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;
import android.widget.DatePicker;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.util.Calendar;

class DatePickConfirmListener implements DialogInterface.OnClickListener {
    final CSearchOrderActivity activity;
    final DatePicker picker;
    /**
     * Lower bound for the end date; its year, month and day are compared against the picker's.
     */
    final Calendar calendar;

    DatePickConfirmListener(CSearchOrderActivity activity, DatePicker picker, Calendar calendar) {
        this.activity = activity;
        this.picker = picker;
        this.calendar = calendar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int year = picker.getYear();
        int month = picker.getMonth();
        int day = picker.getDayOfMonth();
        Calendar c = Calendar.getInstance();
        // Fields are compared in order year, month, day, and each later check is reached only when
        // the higher fields are equal. Calendar.MONTH and DatePicker.getMonth are both zero-based,
        // so they compare directly.
        if (year > c.get(Calendar.YEAR)) {
            ToastUtils.showShort("选择日期不能大于当前时间");
            // Each rejected branch passes false to NumberFormatUtils.setShowing; only the accepted
            // branch passes true.
            NumberFormatUtils.setShowing(dialog, false);
        } else if ((year == c.get(Calendar.YEAR)) && (month > c.get(Calendar.MONTH))) {
            ToastUtils.showShort("选择日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else if ((year == c.get(Calendar.YEAR)) && (month == c.get(Calendar.MONTH)) && (day > c.get(Calendar.DAY_OF_MONTH))) {
            ToastUtils.showShort("选择日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else if (calendar.get(Calendar.YEAR) > year) {
            ToastUtils.showShort("结束时间不能小于开始时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else if ((calendar.get(Calendar.YEAR) == year) && (calendar.get(Calendar.MONTH) > month)) {
            ToastUtils.showShort("结束时间不能小于开始时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else if ((calendar.get(Calendar.YEAR) == year) && (calendar.get(Calendar.MONTH) == month) && (calendar.get(Calendar.DAY_OF_MONTH) > day)) {
            ToastUtils.showShort("结束时间不能小于开始时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else {
            NumberFormatUtils.setShowing(dialog, true);
            // getMonth is zero-based, hence the +1 before padTwoDigits. The picker is read again
            // here rather than reusing the locals, with the same values.
            this.activity.endDate = picker.getYear() + "-" + this.activity.padTwoDigits(picker.getMonth() + 1) + "-" + this.activity.padTwoDigits(picker.getDayOfMonth());
            this.activity.endDateView.setText(this.activity.endDate);
        }
    }
}
