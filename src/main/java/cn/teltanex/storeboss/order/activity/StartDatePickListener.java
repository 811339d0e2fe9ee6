/*
 * Checks the date chosen in the start-date dialog and, if it passes, stores it as the activity's
 * start date and shows it in startDateView. The date is checked first against today and then
 * against calendar, which is the upper bound. Each rejection shows a toast and passes false to
 * NumberFormatUtils.setShowing, while acceptance passes true.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class StartDatePickListener implements DialogInterface.OnClickListener {
    private final CIncomeAndAmountActivity activity;
    private final DatePicker picker;
    /**
     * Upper bound for the start date: a picked date later than this one is rejected.
     */
    private final Calendar calendar;

    StartDatePickListener(CIncomeAndAmountActivity activity, DatePicker picker, Calendar calendar) {
        this.activity = activity;
        this.picker = picker;
        this.calendar = calendar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int year = picker.getYear();
        int month = picker.getMonth();
        int day = picker.getDayOfMonth();
        Calendar now = Calendar.getInstance();
        // Fields are compared from year down to day, and a lower field only decides when the
        // higher ones are equal. If today is the 10th, day 11 of this month fails the third check,
        // while day 10 passes.
        if (year > now.get(Calendar.YEAR)) {
            ToastUtils.showShort("选择日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else if (year == now.get(Calendar.YEAR) && month > now.get(Calendar.MONTH)) {
            ToastUtils.showShort("选择日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else if (year == now.get(Calendar.YEAR) && month == now.get
                (Calendar.MONTH) && day > now.get(Calendar.DAY_OF_MONTH)) {
            ToastUtils.showShort("选择日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else {
            // The same order applies against calendar, so a start date equal to the end bound is
            // accepted.
            if (year > calendar.get(Calendar.YEAR)) {
                ToastUtils.showShort("开始时间不能大于结束时间");
                NumberFormatUtils.setShowing(dialog, false);
            } else if (year == calendar.get(Calendar.YEAR) && month > calendar.get(Calendar.MONTH)) {
                ToastUtils.showShort("开始时间不能大于结束时间");
                NumberFormatUtils.setShowing(dialog, false);
            } else if (year == calendar.get(Calendar.YEAR) && month == calendar
                    .get(Calendar.MONTH) && day > calendar
                    .get(Calendar.DAY_OF_MONTH)) {
                ToastUtils.showShort("开始时间不能大于结束时间");
                NumberFormatUtils.setShowing(dialog, false);
            } else {
                NumberFormatUtils.setShowing(dialog, true);
                // DatePicker months are zero-based, so one is added to the month before the
                // year-month-day text is built.
                activity.startDate = picker.getYear() + "-"
                        + activity.twoDigits(picker.getMonth() + 1) + "-"
                        + activity.twoDigits(picker.getDayOfMonth());
                activity.startDateView.setText(activity.startDate);
            }
        }
    }
}
