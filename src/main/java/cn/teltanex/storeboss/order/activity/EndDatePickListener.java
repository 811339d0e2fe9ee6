/*
 * Checks the date chosen in the end-date dialog and, if it passes, stores it as the activity's end
 * date and shows it in endDateView. The picked date is checked first against today and then
 * against calendar, which is the lower bound. Each rejection shows a toast and passes false to
 * NumberFormatUtils.setShowing, while acceptance passes true.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class EndDatePickListener implements DialogInterface.OnClickListener {
    private final CIncomeAndAmountActivity activity;
    private final DatePicker picker;
    /**
     * Lower bound for the end date: a picked date earlier than this one is rejected.
     */
    private final Calendar calendar;

    EndDatePickListener(CIncomeAndAmountActivity activity, DatePicker picker, Calendar calendar) {
        this.activity = activity;
        this.picker = picker;
        this.calendar = calendar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int year = picker.getYear();
        // DatePicker months are zero-based, like Calendar.MONTH, so the two compare directly. One
        // is added only when the text is formatted.
        int month = picker.getMonth();
        int day = picker.getDayOfMonth();
        Calendar now = Calendar.getInstance();
        // The year is compared first, then the month, then the day, and a later field only decides
        // when the earlier ones are equal. If today is the 10th, day 11 of the current month fails
        // the third check, while day 10 passes.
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
            // The same field-by-field order applies against calendar, so an end date equal to the
            // start bound is accepted.
            if (calendar.get(Calendar.YEAR) > year) {
                ToastUtils.showShort("结束时间不能小于开始时间");
                NumberFormatUtils.setShowing(dialog, false);
            } else if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) > month) {
                ToastUtils.showShort("结束时间不能小于开始时间");
                NumberFormatUtils.setShowing(dialog, false);
            } else if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) == month && calendar
                    .get(Calendar.DAY_OF_MONTH) > day) {
                ToastUtils.showShort("结束时间不能小于开始时间");
                NumberFormatUtils.setShowing(dialog, false);
            } else {
                NumberFormatUtils.setShowing(dialog, true);
                activity.endDate = picker.getYear() + "-"
                        + activity.twoDigits(picker.getMonth() + 1) + "-"
                        + activity.twoDigits(picker.getDayOfMonth());
                activity.endDateView.setText(activity.endDate);
            }
        }
    }
}
