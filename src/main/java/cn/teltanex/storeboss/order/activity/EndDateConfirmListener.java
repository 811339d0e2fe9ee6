/*
 * Confirm button handler of the end-date dialog. It rejects any day after today with a toast;
 * otherwise it writes the chosen day to endDateText, endTime, endYear, endMonth and endDay of
 * SelectOrderActivity.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;
import android.widget.DatePicker;

import cn.teltanex.storeboss.pubblico.util.DateUtils;
import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.util.Calendar;

class EndDateConfirmListener implements DialogInterface.OnClickListener {

    final EndDatePickerListener listener; // 显式保存外部类引用
    final DatePicker picker;

    EndDateConfirmListener(final EndDatePickerListener listener, final DatePicker picker) { // 构造方法注入
        this.listener = listener;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        int year = picker.getYear();
        int month = picker.getMonth();
        int day = picker.getDayOfMonth();
        Calendar nowTime = Calendar.getInstance();
        // The three branches compare year, then month, then day. DatePicker months are zero-based
        // like Calendar.MONTH, so they compare directly. Example: if today is the 10th and the
        // picker shows the 12th of the same month and year, only the third branch fires, while the
        // 9th passes all three.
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
            listener.activity.endDateText.setText(picker.getYear() + "-"
                    + listener.activity.padTwoDigits(picker.getMonth() + 1) + "-"
                    + listener.activity.padTwoDigits(picker.getDayOfMonth()));
            // endTime is parsed back from the label text just set, so it matches what is shown.
            // endMonth keeps the one-based month.
            listener.activity.endTime = DateUtils.toEpochSeconds(listener.activity.endDateText.getText().toString(), "yyyy-MM-dd");
            listener.activity.endYear = picker.getYear();
            listener.activity.endMonth = picker.getMonth() + 1;
            listener.activity.endDay = picker.getDayOfMonth();
        }
    }
}
