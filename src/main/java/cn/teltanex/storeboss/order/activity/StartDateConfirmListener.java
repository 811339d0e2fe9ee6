/*
 * Confirm button handler of the start-date dialog. It rejects a day later than today with a toast;
 * otherwise it fills startDateText, startTime, startYear, startMonth and startDay on
 * SelectOrderActivity.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;
import android.widget.DatePicker;

import cn.teltanex.storeboss.pubblico.util.DateUtils;
import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.util.Calendar;

class StartDateConfirmListener implements DialogInterface.OnClickListener {

    final StartDatePickerListener listener; // 显式保存外部类引用
    final DatePicker picker;

    StartDateConfirmListener(final StartDatePickerListener listener, final DatePicker picker) { // 构造方法注入
        this.listener = listener;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        int year = picker.getYear();
        int month = picker.getMonth();
        int day = picker.getDayOfMonth();
        Calendar nowTime = Calendar.getInstance();
        // Year, month and day are checked in that order, and both DatePicker and Calendar.MONTH
        // count months from zero, so no offset is needed here. Example: in the current year, a
        // picked month index one above today's fails the second branch, whatever the day.
        if (year > nowTime.get(Calendar.YEAR)) {
            ToastUtils.showShort("日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else if ((year == nowTime.get(Calendar.YEAR)) && (month > nowTime.get(Calendar.MONTH))) {
            ToastUtils.showShort("日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else if ((year == nowTime.get(Calendar.YEAR)) && (month == nowTime.get(Calendar.MONTH))
                && (day > nowTime.get(Calendar.DAY_OF_MONTH))) {
            // 设置date不关闭对话框
            ToastUtils.showShort("日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else {
            NumberFormatUtils.setShowing(dialog, true);
            // The label uses month plus one and is then parsed with yyyy-MM-dd to get startTime.
            // startMonth stores that same one-based month, while the checks above used the
            // zero-based one.
            listener.activity.startDateText.setText(picker.getYear() + "-"
                    + listener.activity.padTwoDigits(picker.getMonth() + 1) + "-"
                    + listener.activity.padTwoDigits(picker.getDayOfMonth()));
            listener.activity.startTime = DateUtils.toEpochSeconds(listener.activity.startDateText.getText().toString(), "yyyy-MM-dd");
            listener.activity.startYear = picker.getYear();
            listener.activity.startMonth = picker.getMonth() + 1;
            listener.activity.startDay = picker.getDayOfMonth();
        }
    }
}
