/*
 * Opens the end-date dialog for StoreBuyBListActivity. The picker starts on the date already
 * shown, or on today when the label holds the placeholder. No change listener is set, so the
 * picked value is read only when a button is pressed, by EndDateConfirmListener2 or
 * EndDateCancelListener3.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.DateUtils;

import java.util.Calendar;

class EndDatePickerClickListener2 implements View.OnClickListener {

    final StoreBuyBListActivity activity;

    EndDatePickerClickListener2(StoreBuyBListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String timeString = activity.endTimeText.getText().toString();
        Calendar calendar;
        if (timeString.equals("请选择")) {
            calendar = Calendar.getInstance();
        } else {
            // The label is written by the confirm listener in year-month-day form, and that text
            // is what reaches DateUtils here.
            calendar = DateUtils.parseDateToCalendar(timeString);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dateTimeLayout = activity.getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
        DatePicker datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.datePicker);
        // Blocking descendant focus stops the picker's inner text fields from taking focus and
        // opening the keyboard. The calendar view is hidden next.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        datePicker.setCalendarViewShown(false);
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        builder.setView(dateTimeLayout);
        builder.setTitle("设置日期");
        builder.setPositiveButton("确定",
                new EndDateConfirmListener2(this, datePicker));
        builder.setNegativeButton("取消",
                new EndDateCancelListener3(this));
        builder.create().show();
    }
}
