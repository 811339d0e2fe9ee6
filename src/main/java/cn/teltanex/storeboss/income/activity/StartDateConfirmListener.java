/*
 * Validates the start date chosen in a DatePicker dialog against today and against an upper-bound
 * calendar supplied by the caller, then stores it in activity.startDate and startDateView. It
 * mirrors the end-date check with the bound reversed: the start may not fall after the given
 * calendar. Each rejecting branch shows a toast and passes false to setShowing; only the final
 * branch passes true.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;
import android.widget.DatePicker;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.util.Calendar;

    class StartDateConfirmListener implements DialogInterface.OnClickListener {
        final CStoreIncomeActivity activity;
        final DatePicker picker;
        /**
         * The latest allowed start date, compared year first, then month, then day.
         */
        final Calendar calendar;

        StartDateConfirmListener(CStoreIncomeActivity activity, DatePicker picker,
                                 Calendar calendar) {
            this.activity = activity;
            this.picker = picker;
            this.calendar = calendar;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            int startYear = picker.getYear();
            int startMonth = picker.getMonth();
            int startDay = picker.getDayOfMonth();

            // Today's date is read again on each click, so a dialog left open past midnight
            // compares against the new day.
            Calendar c = Calendar.getInstance();
            if (startYear > c.get(Calendar.YEAR)) {
                ToastUtils.showShort("选择日期不能大于当前时间");
                NumberFormatUtils.setShowing(dialog, false);
            } else if ((startYear == c.get(Calendar.YEAR)
                    && startMonth > c.get(Calendar.MONTH))) {
                ToastUtils.showShort("选择日期不能大于当前时间");
                NumberFormatUtils.setShowing(dialog, false);
            } else if ((startYear == c.get(Calendar.YEAR)
                    && startMonth == c.get(Calendar.MONTH)
                    && startDay > c.get(Calendar.DAY_OF_MONTH))) {
                ToastUtils.showShort("选择日期不能大于当前时间");
                NumberFormatUtils.setShowing(dialog, false);
            } else if (startYear > calendar.get(Calendar.YEAR)) {
                ToastUtils.showShort("开始时间不能大于结束时间");
                NumberFormatUtils.setShowing(dialog, false);
            } else if ((startYear == calendar.get(Calendar.YEAR)
                    && startMonth > calendar.get(Calendar.MONTH))) {
                ToastUtils.showShort("开始时间不能大于结束时间");
                NumberFormatUtils.setShowing(dialog, false);
            } else if ((startYear == calendar.get(Calendar.YEAR)
                    && startMonth == calendar.get(Calendar.MONTH)
                    && startDay > calendar.get(Calendar.DAY_OF_MONTH))) {
                ToastUtils.showShort("开始时间不能大于结束时间");
                NumberFormatUtils.setShowing(dialog, false);
            } else {
                NumberFormatUtils.setShowing(dialog, true);
                // Built from the picker, not the bound. The month is shifted by one so picker
                // month 0 reaches twoDigits as 1.
                activity.startDate = picker.getYear() + "-"
                        + activity.twoDigits(picker.getMonth() + 1) + "-"
                        + activity.twoDigits(picker.getDayOfMonth());
                activity.startDateView.setText(activity.startDate);
            }
        }
    }
