/*
 * Opens a date picker for the start of the check filter, starting on the date shown in the start
 * label or on today. Confirm goes to StartDateSetListener, which validates and stores the date,
 * and cancel goes to StartDatePickerCancelListener.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.DateUtils;

class StartDatePickerClickListener implements View.OnClickListener {
    final GoodsCheckListActivity activity;

    StartDatePickerClickListener(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String currentLabel = this.activity.startTimeLabel.getText().toString();
        Calendar calendar = Calendar.getInstance();
        // Empty and "请选择" labels both fall back to today; anything else is parsed by
        // DateUtils.parseDateToCalendar, which reads the hyphenated label StartDateSetListener
        // writes.
        if (!TextUtils.isEmpty(currentLabel) && !currentLabel.equals("请选择")) {
            calendar = DateUtils.parseDateToCalendar(currentLabel);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        View view = this.activity.getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        // 393216 is FOCUS_BLOCK_DESCENDANTS, which keeps the picker's text fields from taking
        // focus.
        datePicker.setDescendantFocusability(393216);
        datePicker.setCalendarViewShown(false);
        // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH.
        datePicker.init(calendar.get(1), calendar.get(2), calendar.get(5), null);
        builder.setView(view);
        builder.setTitle("设置日期");
        builder.setPositiveButton("确定", new StartDateSetListener(this, datePicker));
        builder.setNegativeButton("取消", new StartDatePickerCancelListener(this));
        builder.create().show();
    }
}
