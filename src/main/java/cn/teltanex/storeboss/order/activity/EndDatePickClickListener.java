/*
 * Opens the end-date picker for YBBuyListActivity. The DatePicker is seeded from the current
 * endDateText, or from today when that text is the placeholder. Its calendar view is hidden, and
 * EndDateConfirmListener3 and EndDateCancelListener4 are wired to the dialog's two buttons.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.DateUtils;

import java.util.Calendar;

class EndDatePickClickListener implements View.OnClickListener {
    final YBBuyListActivity activity;

    EndDatePickClickListener(YBBuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String endDateStr = activity.endDateText.getText().toString();
        Calendar calendar;
        // Only the exact placeholder counts as unset. Any other text goes to
        // DateUtils.parseDateToCalendar, so it must be in the format written by
        // EndDateConfirmListener3.
        if (endDateStr.equals("请选择")) {
            calendar = Calendar.getInstance();
        } else {
            calendar = DateUtils.parseDateToCalendar(endDateStr);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
        DatePicker picker = (DatePicker) view.findViewById(R.id.datePicker);
        // Blocking descendant focus stops the picker's inner fields from taking focus.
        picker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setCalendarViewShown(false);
        // Calendar.MONTH is already zero-based, as init expects, so no shift is applied here.
        picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        builder.setView(view);
        builder.setTitle("设置日期");
        // The picker instance is passed so the confirm handler reads the user's final selection
        // from it.
        builder.setPositiveButton("确定", new EndDateConfirmListener3(this, picker));
        builder.setNegativeButton("取消", new EndDateCancelListener4(this));
        builder.create().show();
    }
}
