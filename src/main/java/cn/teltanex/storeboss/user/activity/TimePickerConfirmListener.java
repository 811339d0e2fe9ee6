/*
 * Confirm handler for the opening-hours dialog on EmployeeAddYaoDian. It reads both pickers and
 * stores the times on the activity as zero-padded HH:mm strings. It then either rejects the range
 * or shows it and syncs the 24-hour checkbox, tagChecked[2] and the is24 parameter with it.
 * NumberFormatUtils.setShowing receives false for a rejected range and true for an accepted one.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.DialogInterface;
import android.widget.TimePicker;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

/**
 * Listener for time picker confirmation
 */
class TimePickerConfirmListener implements DialogInterface.OnClickListener {

    final EmployeeAddYaoDian dian;
    final TimePicker startPicker;
    final TimePicker endPicker;

    TimePickerConfirmListener(EmployeeAddYaoDian employeeAddYaoDian, TimePicker startTimePicker, TimePicker endTimePicker) {
        this.dian = employeeAddYaoDian;
        this.startPicker = startTimePicker;
        this.endPicker = endTimePicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getCurrentHour gives 0 to 23, so with two-digit padding the strings built below sort in
        // clock order.
        int startHour = startPicker.getCurrentHour();
        int startMinute = startPicker.getCurrentMinute();
        int endHour = endPicker.getCurrentHour();
        int endMinute = endPicker.getCurrentMinute();

        dian.openStartTime = dian.twoDigits(startHour) + ":" + dian.twoDigits(startMinute);
        dian.openEndTime = dian.twoDigits(endHour) + ":" + dian.twoDigits(endMinute);

        // String comparison matches clock order here. For "09:30" against "18:00", '0' is less
        // than '1', so the range is accepted. An equal or later start, e.g. "18:00" to "09:30", is
        // rejected, so ranges that cross midnight are not accepted.
        if (dian.openStartTime.compareTo(dian.openEndTime) >= 0) {
            ToastUtils.showShort("营业结束时间应大于开始时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else {
            dian.openHoursView.setText(dian.openStartTime + " - " + dian.openEndTime);
            NumberFormatUtils.setShowing(dialog, true);
            // Only the exact range 00:00 to 23:59 counts as 24 hours; e.g. 00:00 to 23:58 unchecks
            // the box and sends is24 as "0".
            if (dian.openStartTime.equals("00:00") && dian.openEndTime.equals("23:59")) {
                dian.tagChecked[2] = true;
                dian.twentyFourHourBox.setChecked(true);
                dian.putParam("is24", dian.tagChecked[2] ? "1" : "0");
            } else {
                dian.tagChecked[2] = false;
                dian.twentyFourHourBox.setChecked(false);
                dian.putParam("is24", dian.tagChecked[2] ? "1" : "0");
            }
            NumberFormatUtils.setShowing(dialog, true);
        }
    }
}
