/*
 * Checks the date chosen in the end-date picker dialog when its positive button is pressed. A date
 * later than today gets a toast and is not applied. An accepted date is written as year-MM-dd into
 * endDateText. It is also stored in endDate and in the separate endYear, one-based endMonth and
 * endDay fields, and endDateIcon is shown.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.util.Calendar;

class EndDateConfirmListener3 implements DialogInterface.OnClickListener {
    final EndDatePickClickListener outer;
    final DatePicker picker;

    EndDateConfirmListener3(EndDatePickClickListener outer, DatePicker picker) {
        this.outer = outer;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int year = picker.getYear();
        // DatePicker months are zero-based, like Calendar.MONTH, so the raw values compare
        // directly; only the displayed text and endMonth add 1.
        int month = picker.getMonth();
        int day = picker.getDayOfMonth();
        Calendar currentDate = Calendar.getInstance();
        // The checks run in order: a later year, then a later month in the same year, then a later
        // day in the same month. For example, picked month index 2, day 11 against today's month
        // index 2, day 10 in the same year reaches only the third branch.
        if (year > currentDate.get(Calendar.YEAR)) {
            ToastUtils.showShort("日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else if (year == currentDate.get(Calendar.YEAR)
                && month > currentDate.get(Calendar.MONTH)) {
            ToastUtils.showShort("日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else if (year == currentDate.get(Calendar.YEAR)
                && month == currentDate.get(Calendar.MONTH)
                && day > currentDate.get(Calendar.DAY_OF_MONTH)) {
            ToastUtils.showShort("日期不能大于当前时间");
            NumberFormatUtils.setShowing(dialog, false);
        } else {
            // setShowing gets true only on this accepted path; each of the three rejections passes
            // false.
            NumberFormatUtils.setShowing(dialog, true);
            // The month is shifted by 1 before padding, so picker month 2 and day 5 become -03-05.
            outer.activity.endDateText.setText(picker.getYear() + "-"
                    + outer.activity.formatTwoDigits(picker.getMonth() + 1) + "-"
                    + outer.activity.formatTwoDigits(picker.getDayOfMonth()));
            // endDate is copied from the text view, so it always equals the displayed string.
            outer.activity.endDate = outer.activity.endDateText.getText().toString();
            outer.activity.endYear = picker.getYear();
            outer.activity.endMonth = picker.getMonth() + 1;
            outer.activity.endDay = picker.getDayOfMonth();
            outer.activity.endDateIcon.setVisibility(View.VISIBLE);
        }
    }
}
