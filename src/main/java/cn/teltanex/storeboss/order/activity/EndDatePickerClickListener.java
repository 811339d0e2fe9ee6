/*
 * Opens a date picker for the end of the check filter. It starts on the date already in the end
 * label, or on today while the label still reads "请选择". Confirm goes to EndDateSetListener and
 * cancel goes to EndDatePickerCancelListener.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.DateUtils;

class EndDatePickerClickListener implements View.OnClickListener {
    final GoodsCheckListActivity activity;

    EndDatePickerClickListener(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar;
        String currentLabel = this.activity.endTimeLabel.getText().toString();
        if (currentLabel.equals("请选择")) {
            calendar = Calendar.getInstance();
        } else {
            // Any other label goes to DateUtils.parseDateToCalendar; EndDateSetListener writes it
            // as year, month and day joined by hyphens.
            calendar = DateUtils.parseDateToCalendar(currentLabel);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        View view = this.activity.getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        // 393216 is FOCUS_BLOCK_DESCENDANTS, which keeps the picker's text fields from taking
        // focus.
        datePicker.setDescendantFocusability(393216);
        datePicker.setCalendarViewShown(false);
        // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, matching the
        // zero-based month DatePicker.init expects.
        datePicker.init(calendar.get(1), calendar.get(2), calendar.get(5), null);
        builder.setView(view);
        builder.setTitle("设置日期");
        builder.setPositiveButton("确定", new EndDateSetListener(this, datePicker));
        builder.setNegativeButton("取消", new EndDatePickerCancelListener(this));
        builder.create().show();
    }
}
