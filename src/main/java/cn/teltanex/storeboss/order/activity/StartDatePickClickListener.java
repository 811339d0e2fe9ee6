/*
 * Opens the start-date picker for YBBuyListActivity. The DatePicker is seeded from startDateText,
 * or from today when that text is empty or the placeholder. It shows only spinners, and
 * StartDateConfirmListener3 and StartDateCancelListener4 handle the two buttons.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.DateUtils;

import java.util.Calendar;

class StartDatePickClickListener implements View.OnClickListener {
    final YBBuyListActivity activity;

    StartDatePickClickListener(YBBuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String startDateStr = activity.startDateText.getText().toString();
        Calendar calendar;
        // Both empty text and the exact placeholder mean no start date is set. Anything else is
        // parsed by DateUtils.parseDateToCalendar, so it must follow the format that
        // StartDateConfirmListener3 writes.
        if (TextUtils.isEmpty(startDateStr) || startDateStr.equals("请选择")) {
            calendar = Calendar.getInstance();
        } else {
            calendar = DateUtils.parseDateToCalendar(startDateStr);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
        DatePicker picker = (DatePicker) view.findViewById(R.id.datePicker);
        // Blocking descendant focus keeps the picker's inner fields from taking focus.
        picker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setCalendarViewShown(false);
        // Calendar.MONTH is zero-based, as init expects, so it is passed unchanged.
        picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        builder.setView(view);
        builder.setTitle("设置日期");
        // The confirm handler gets this picker so it reads the final selection from it, not the
        // seeded date.
        builder.setPositiveButton("确定", new StartDateConfirmListener3(this, picker));
        builder.setNegativeButton("取消", new StartDateCancelListener4(this));
        builder.create().show();
    }
}
