/*
 * Confirm handler for the business-hours dialog. It reads two time pickers, builds open and close
 * strings on the activity, and rejects a range that does not end after it starts. For a valid
 * range it updates the hours text and sets the all-day flag, checkbox and is24 parameter to match.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.DialogInterface;
import android.widget.TimePicker;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

/** 选择营业时间. */
class BusinessHoursListener implements DialogInterface.OnClickListener {
    final StoreEditActivity activity;
    /**
     * Pickers for the opening and closing time, read only when the dialog button is pressed.
     */
    final TimePicker        startPicker;
    final TimePicker        endPicker;

    BusinessHoursListener(StoreEditActivity activity, TimePicker startPicker, TimePicker endPicker) {
        this.activity = activity;
        this.startPicker = startPicker;
        this.endPicker = endPicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int startHour = startPicker.getCurrentHour();
        int startMinute = startPicker.getCurrentMinute();
        int endHour = endPicker.getCurrentHour();
        int endMinute = endPicker.getCurrentMinute();

        // openTime and closeTime are written to the activity before any check, so even a rejected
        // range stays in those fields.
        activity.openTime = activity.formatNumber(startHour) + ":" + activity.formatNumber(startMinute);// 获取开始时间
        activity.closeTime = activity.formatNumber(endHour) + ":" + activity.formatNumber(endMinute);// 获取结束时间

        // This is a plain string comparison; for zero-padded "HH:mm" text it matches clock order,
        // e.g. "09:30" against "18:00" is less, so the range passes, while "18:00" against "09:30"
        // or equal times are rejected.
        if (activity.openTime.compareTo(activity.closeTime) >= 0) {
            ToastUtils.showShort("营业结束时间应大于开始时间");
            // On a rejected range setShowing gets false, where the valid branch below passes true.
            NumberFormatUtils.setShowing(dialog, false);
        } else {
            activity.openHoursTextView.setText(activity.openTime + " - " + activity.closeTime);
            NumberFormatUtils.setShowing(dialog, true);

            // Only the exact pair 00:00 to 23:59 counts as all day; any other valid range clears
            // slot 2 of tagChecked and sends is24 as "0".
            if (activity.openTime.equals("00:00") && activity.closeTime.equals("23:59")) {
                // 全天营业
                activity.tagChecked[2] = true;
                activity.twentyFourHourCheckBox.setChecked(true);
                activity.putParam("is24", activity.tagChecked[2] ? "1" : "0");
            } else {
                // 非全天营业
                activity.tagChecked[2] = false;
                activity.twentyFourHourCheckBox.setChecked(false);
                activity.putParam("is24", activity.tagChecked[2] ? "1" : "0");
            }

            NumberFormatUtils.setShowing(dialog, true);
        }
    }
}
