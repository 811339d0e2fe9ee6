/*
 * Accepts a year and month from the month picker and rejects any month after the current one.
 * Otherwise it writes the choice to monthTitleText and reloads the bill. The title uses the form
 * that ShowMonthPickerClickListener parses, so the next opening starts on this month.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;
import android.widget.DatePicker;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.util.Calendar;

    class MonthPickerConfirmListener implements DialogInterface.OnClickListener {
        final ShowMonthPickerClickListener owner;
        final DatePicker picker;

        MonthPickerConfirmListener(ShowMonthPickerClickListener showMonthPickerClickListener, DatePicker picker) {
            owner = showMonthPickerClickListener;
            this.picker = picker;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            int year = picker.getYear();
            int month = picker.getMonth();
            // 获取一个日历对象，并初始化为当前日期
            Calendar c = Calendar.getInstance();

            // Months count from 0. For example, in March 2016 (month 2), picking April (month 3)
            // hits the second branch.
            if (year > c.get(Calendar.YEAR)) {
                ToastUtils.showShort("选择年份不能大于当前年份");
                NumberFormatUtils.setShowing(dialog, false);
            } else if ((year == c.get(Calendar.YEAR))
                    && (month > c.get(Calendar.MONTH))) {
                ToastUtils.showShort("选择月份不能大于当前月份");
                NumberFormatUtils.setShowing(dialog, false);
            } else {
                NumberFormatUtils.setShowing(dialog, true);
                // The title shows month+1, so picker month 0 is written as 1.
                owner.activity.monthTitleText.setText(year + "年" + (month + 1)
                        + "月");
                // The third argument is "1" only for the current month and "2" for any earlier
                // one. resetValues runs first in both cases.
                if ((year == c.get(Calendar.YEAR))
                        && (month == c.get(Calendar.MONTH))) {
                    owner.activity.resetValues();
                    owner.activity.requestBill(year + "", (month + 1) + "", "1");
                } else {
                    owner.activity.resetValues();
                    owner.activity.requestBill(year + "", (month + 1) + "", "2");
                }
            }
        }
    }
