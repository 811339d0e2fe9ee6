/*
 * Validates the date chosen in the end-date picker against today. When it is not later, it stores
 * the date in the activity as a label string, as endTime and as separate one-based year, month and
 * day, then shows the filter icon.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class EndDateSetListener implements DialogInterface.OnClickListener {
    final EndDatePickerClickListener owner;
    final DatePicker datePicker;

    EndDateSetListener(EndDatePickerClickListener owner, DatePicker datePicker) {
        this.owner = owner;
        this.datePicker = datePicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int year = this.datePicker.getYear();
        int month = this.datePicker.getMonth();
        int day = this.datePicker.getDayOfMonth();
        Calendar calendar = Calendar.getInstance();
        // A date in the future keeps the dialog open
        if (year > calendar.get(1)) {
            ToastUtils.showShort("日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else if (year != calendar.get(1) || month <= calendar.get(2)) {
            // Within the current year and month only the day decides. With today at month index 4,
            // day 10, a pick of day 12 fails and a pick of day 10 passes.
            if (year != calendar.get(1) || month != calendar.get(2) || day <= calendar.get(5)) {
                NumberFormatUtils.setShowing(dialog, true);
                this.owner.activity.endTimeLabel.setText(this.datePicker.getYear() + "-" + this.owner.activity.twoDigits(this.datePicker.getMonth() + 1) + "-" + this.owner.activity.twoDigits(this.datePicker.getDayOfMonth()));
                // endTime is read back from the label, so the two always match.
                this.owner.activity.endTime = this.owner.activity.endTimeLabel.getText().toString();
                this.owner.activity.endYear = this.datePicker.getYear();
                // DatePicker months are zero-based, so the stored endMonth and the label month are
                // one higher than getMonth.
                this.owner.activity.endMonth = this.datePicker.getMonth() + 1;
                this.owner.activity.endDay = this.datePicker.getDayOfMonth();
                this.owner.activity.filterIcon.setVisibility(0);
                return;
            }
            ToastUtils.showShort("日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else {
            ToastUtils.showShort("日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        }
    }
}
