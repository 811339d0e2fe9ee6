/*
 * Checks the date chosen in the dialog against the current calendar. If the date lies before
 * today, it resets the activity views and reloads income for that day through loadIncome.
 * Otherwise it shows a toast naming the offending part (year, month or date) and calls setShowing
 * with false; acceptance calls it with true.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

class DatePickerConfirmListener implements DialogInterface.OnClickListener {
    final DatePicker picker;
    final DatePickerClickListener owner;

    DatePickerConfirmListener(DatePickerClickListener owner, DatePicker picker) {
        this.owner = owner;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int newYear = picker.getYear();
        int newMonth = picker.getMonth();
        int newDayOfMonth = picker.getDayOfMonth();
        Calendar calendar = Calendar.getInstance();
        // only dates before today are accepted; otherwise the dialog stays open
        if (newYear > calendar.get(1)) {
            ToastUtils.showShort("选择年份不能大于当前年份");
            NumberFormatUtils.setShowing(dialog, false);
        } else if (newYear != calendar.get(1) || newMonth <= calendar.get(2)) {
            // Passes when the year or month differs from today's (neither can be later at this
            // point) or the day is earlier. For example, with today's month index 4, picker month
            // 4 with today's day is rejected, while one day earlier passes.
            if ((newYear != calendar.get(1) || newMonth != calendar.get(2)) || newDayOfMonth < calendar.get(5)) {
                NumberFormatUtils.setShowing(dialog, true);
                owner.activity.resetViews();
                YesterdayIncomeActivity yesterdayIncomeActivity = owner.activity;
                // loadIncome takes plain strings, and the month goes back to one-based, so picker
                // month 2 is sent as "3".
                String str = "" + newYear;
                String str2 = "" + (newMonth + 1);
                yesterdayIncomeActivity.loadIncome(str, str2, "" + newDayOfMonth);
                return;
            }
            ToastUtils.showShort("选择日期不能大于等于当前日期");
            NumberFormatUtils.setShowing(dialog, false);
        } else {
            ToastUtils.showShort("选择月份不能大于当前月份");
            NumberFormatUtils.setShowing(dialog, false);
        }
    }
}
