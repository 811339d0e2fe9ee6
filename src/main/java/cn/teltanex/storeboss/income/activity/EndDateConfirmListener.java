/*
 * Validates the end date chosen in a DatePicker dialog against today and against a lower-bound
 * calendar supplied by the caller. Only on success does it store the date as activity.endDate and
 * show it in endDateView. Every rejecting branch shows a toast and passes false to
 * NumberFormatUtils.setShowing; the accepting branch passes true.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;
import android.widget.DatePicker;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.util.Calendar;

    class EndDateConfirmListener implements DialogInterface.OnClickListener {
        final CStoreIncomeActivity activity;
        final DatePicker picker;
        /**
         * The date the end may not precede, compared field by field below.
         */
        final Calendar calendar;

        EndDateConfirmListener(CStoreIncomeActivity activity, DatePicker picker,
                               Calendar calendar) {
            this.activity = activity;
            this.picker = picker;
            this.calendar = calendar;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            int endYear = picker.getYear();
            int endMonth = picker.getMonth();
            int endDay = picker.getDayOfMonth();

            // Year, month and day are compared in that order, which makes this a lexicographic
            // date comparison. Months count from 0 on both the picker and Calendar. For example,
            // with today 2016-03-04, picking 2016-03-05 matches the third branch.
            Calendar c = Calendar.getInstance();
            if (endYear > c.get(Calendar.YEAR)) {
                ToastUtils.showShort("选择日期不能大于当前时间");
                NumberFormatUtils.setShowing(dialog, false);
            } else if (endYear == c.get(Calendar.YEAR)
                    && endMonth > c.get(Calendar.MONTH)) {
                ToastUtils.showShort("选择日期不能大于当前时间");
                NumberFormatUtils.setShowing(dialog, false);
            } else if (endYear == c.get(Calendar.YEAR)
                    && endMonth == c.get(Calendar.MONTH)
                    && endDay > c.get(Calendar.DAY_OF_MONTH)) {
                ToastUtils.showShort("选择日期不能大于当前时间");
                NumberFormatUtils.setShowing(dialog, false);
            } else if (calendar.get(Calendar.YEAR) > endYear) {
                ToastUtils.showShort("结束时间不能小于开始时间");
                NumberFormatUtils.setShowing(dialog, false);
            } else if ((calendar.get(Calendar.YEAR) == endYear)
                    && (calendar.get(Calendar.MONTH) > endMonth)) {
                ToastUtils.showShort("结束时间不能小于开始时间");
                NumberFormatUtils.setShowing(dialog, false);
            } else if ((calendar.get(Calendar.YEAR) == endYear)
                    && (calendar.get(Calendar.MONTH) == endMonth)
                    && (calendar.get(Calendar.DAY_OF_MONTH) > endDay)) {
                ToastUtils.showShort("结束时间不能小于开始时间");
                NumberFormatUtils.setShowing(dialog, false);
            } else {
                NumberFormatUtils.setShowing(dialog, true);
                // Picker month 2, day 7 of 2016 writes year 2016 and passes 3 and 7 to twoDigits.
                // The month is shifted by one because the picker counts from 0.
                activity.endDate = picker.getYear() + "-"
                        + activity.twoDigits(picker.getMonth() + 1) + "-"
                        + activity.twoDigits(picker.getDayOfMonth());
                activity.endDateView.setText(activity.endDate);
            }
        }
    }
