/*
 * Opens a date dialog when the bound view is clicked. It seeds a spinner-style picker from the
 * activity's date text and hands the dialog buttons to DatePickerConfirmListener and
 * DatePickerCancelListener.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.DateUtils;

import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

class DatePickerClickListener implements View.OnClickListener {
    final YesterdayIncomeActivity activity;

    DatePickerClickListener(YesterdayIncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder mydialog = new AlertDialog.Builder(activity);
        LinearLayout ll = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.dialog_datepicker, null);
        DatePicker dp = (DatePicker) ll.findViewById(R.id.dp_arrival_date);
        dp.setDescendantFocusability(393216);
        dp.setCalendarViewShown(false);
        // the shown date has the form "yyyy年M月d日"
        String str = activity.dateText.getText().toString();
        // Parses year, month and day from the text between the markers. The month is reduced by
        // one because the picker counts months from zero, so month text 3 becomes picker month 2.
        // The text must contain all three markers, or substring or parseInt throws.
        dp.init(Integer.parseInt(str.substring(0, str.indexOf("年"))), Integer.parseInt(str.substring(str.indexOf("年") + 1, str.indexOf("月"))) - 1, Integer.parseInt(str.substring(str.indexOf("月") + 1, str.indexOf("日"))), null);
        // The picker range starts at 2016-01-01; the far upper bound is only an outer limit.
        // DatePickerConfirmListener rejects today and later dates on its own.
        dp.setMinDate(DateUtils.parseDayMillis("2016-01-01"));
        dp.setMaxDate(DateUtils.parseDayMillis("3000-01-30"));
        mydialog.setView(ll);
        mydialog.setTitle("设置日期");
        mydialog.setPositiveButton("确定", new DatePickerConfirmListener(this, dp));
        mydialog.setNegativeButton("取消", new DatePickerCancelListener(this));
        mydialog.create().show();
    }
}
