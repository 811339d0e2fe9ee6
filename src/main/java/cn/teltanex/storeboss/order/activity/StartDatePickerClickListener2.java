/*
 * Opens the start-date dialog for StoreBuyBListActivity. The picker starts on the date already
 * shown, or on today when the label is empty or holds the placeholder. No change listener is set,
 * so the picked value is read only when a button is pressed, by StartDateConfirmListener2 or
 * StartDateCancelListener3.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.DateUtils;

import java.util.Calendar;

class StartDatePickerClickListener2 implements View.OnClickListener {

    final StoreBuyBListActivity activity;

    StartDatePickerClickListener2(StoreBuyBListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        String timeString = activity.startTimeText.getText().toString();
        Calendar calendar;
        // An empty label is treated like the placeholder, so the picker opens on today. Any other
        // text must be the year-month-day form written by StartDateConfirmListener2.
        if (TextUtils.isEmpty(timeString) || timeString.equals("请选择")) {
            calendar = Calendar.getInstance();
        } else {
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
                new StartDateConfirmListener2(this, datePicker));
        builder.setNegativeButton("取消",
                new StartDateCancelListener3(this));
        builder.create().show();
    }
}
