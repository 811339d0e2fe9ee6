/*
 * Checks the start date picked in a DatePicker dialog for CSearchOrderActivity and, if it passes,
 * stores it on the activity and shows it. The picked date is compared field by field, first
 * against today and then against the supplied calendar, which the messages treat as the end date.
 * The first failing check shows a toast and passes false to NumberFormatUtils.setShowing for the
 * dialog. Only a date that passes every check is formatted as year-month-day, with month and day
 * padded by padTwoDigits.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;
import android.widget.DatePicker;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.util.Calendar;

class DatePickDialogListener implements DialogInterface.OnClickListener {
    final CSearchOrderActivity activity;
    final DatePicker picker;
    final Calendar calendar;
    
    DatePickDialogListener(CSearchOrderActivity activity, DatePicker picker, Calendar calendar) {
        this.activity = activity;
        this.picker = picker;
        this.calendar = calendar;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        int year = picker.getYear();
        // DatePicker months are zero-based like Calendar.MONTH, so they are compared directly and
        // 1 is added only when the date is formatted.
        int month = picker.getMonth();
        int day = picker.getDayOfMonth();          
        // A new Calendar is read on every click, so the upper bound is the moment of the tap. For
        // example, with today in month index 5 and the picker on month index 6 of the same year,
        // the second check fails.
        Calendar cal = Calendar.getInstance();
        
        // 选择时间不能大于当前时间
        if(year > cal.get(Calendar.YEAR)) {
            ToastUtils.showShort("选择日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else if(year == cal.get(Calendar.YEAR) && month > cal.get(Calendar.MONTH)) {
            ToastUtils.showShort("选择日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else if(year == cal.get(Calendar.YEAR) && month == cal.get(Calendar.MONTH) 
                && day > cal.get(Calendar.DATE)) {
            ToastUtils.showShort("选择日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        
        // 开始时间不能大于结束时间
        } else if(year > calendar.get(Calendar.YEAR)) {
            // Each test is strictly greater than, so a date equal to today or to the end date
            // passes both groups of checks.
            ToastUtils.showShort("开始时间不能大于结束时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else if(year == calendar.get(Calendar.YEAR) && month > calendar.get(Calendar.MONTH)) {
            ToastUtils.showShort("开始时间不能大于结束时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else if(year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) 
                && day > calendar.get(Calendar.DATE)) {
            ToastUtils.showShort("开始时间不能大于结束时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else {
            // This is the only path that passes true, and it is reached only after every check
            // above has passed.
            NumberFormatUtils.setShowing(dialog, true);
                    
            // For example, picker month 2 (March) is passed to padTwoDigits as 3.
            activity.startDate = picker.getYear() + "-"
                        + activity.padTwoDigits(picker.getMonth() + 1) + "-"
                        + activity.padTwoDigits(picker.getDayOfMonth());
            activity.startDateView.setText(activity.startDate);
        }               
    }    
}
