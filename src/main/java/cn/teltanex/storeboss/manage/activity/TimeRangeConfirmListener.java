/*
 * Confirms the accepting-hours dialog built from two TimePickers. It formats the start and end as
 * hour:minute strings with formatTwoDigits and stores them in the activity's dayNumber and
 * timeRange. A range whose end is not after its start is rejected; otherwise "start - end" goes to
 * acceptTime and timeText.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.DialogInterface;
import android.widget.TimePicker;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class TimeRangeConfirmListener implements DialogInterface.OnClickListener {
    final OrdersAcceptSettingTimeActivity activity;
    final TimePicker startTime;
    final TimePicker endTime;

    TimeRangeConfirmListener(OrdersAcceptSettingTimeActivity ordersAcceptSettingTimeActivity, TimePicker timePicker, TimePicker timePicker2) {
        this.activity = ordersAcceptSettingTimeActivity;
        this.startTime = timePicker;
        this.endTime = timePicker2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int startHour = this.startTime.getCurrentHour();
        int startMinute = this.startTime.getCurrentMinute();
        int endHour = this.endTime.getCurrentHour();
        int endMinute = this.endTime.getCurrentMinute();
        activity.dayNumber = (activity.formatTwoDigits(startHour) + ":" + activity.formatTwoDigits(startMinute));
        activity.timeRange = (activity.formatTwoDigits(endHour) + ":" + activity.formatTwoDigits(endMinute));
        // This is a plain string comparison; with two-digit fields it follows clock order, so
        // 09:30 to 18:00 passes while 18:00 to 09:30, or equal times, fail. Both fields have
        // already been overwritten even when the range is rejected.
        if (activity.dayNumber.compareTo(activity.timeRange) >= 0) {
            ToastUtils.showShort("结束时间应大于开始时间");
            NumberFormatUtils.setShowing(dialog, false);
            return;
        }
        activity.acceptTime = (activity.dayNumber + " - " + activity.timeRange);
        activity.timeText.setText(activity.acceptTime);
        NumberFormatUtils.setShowing(dialog, true);
        NumberFormatUtils.setShowing(dialog, true);
    }
}
