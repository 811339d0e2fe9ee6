/*
 * Click handler that opens the start-date dialog. It inflates a DatePicker from time_data_view,
 * seeds it from startDateText or from today, and attaches StartDateConfirmListener and
 * StartDateCancelListener2 to its buttons.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.DateUtils;

import java.util.Calendar;

class StartDatePickerListener implements View.OnClickListener {

    final SelectOrderActivity activity; // 显式保存外部类引用

    StartDatePickerListener(final SelectOrderActivity activity) { // 构造方法注入
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String dateString = activity.startDateText.getText().toString();
        Calendar currentTime;
        // An empty label or the exact text 请选择 means no start date yet, so the picker opens at
        // today; anything else is handed to DateUtils.parseDateToCalendar.
        if (TextUtils.isEmpty(dateString) || dateString.equals("请选择")) {
            currentTime = Calendar.getInstance();
        } else {
            currentTime = DateUtils.parseDateToCalendar(dateString);
        }
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity.context);
        /*** 自己定义一个日期布局 */
        View view = activity.getLayoutInflater().inflate(R.layout.time_data_view, null);
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.time_date_picker);
        // Blocking descendant focus keeps the picker's inner fields from taking focus, and hiding
        // the calendar view leaves only the field layout.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // 不显示日历视图
        datePicker.setCalendarViewShown(false);
        // The picker is passed to the confirm listener, which reads its values only when the
        // confirm button is pressed; no change listener is set.
        datePicker
                .init(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH),
                        currentTime.get(Calendar.DATE), null);

        builder1.setView(view);
        builder1.setTitle("设置日期");
        builder1.setPositiveButton("确定", new StartDateConfirmListener(StartDatePickerListener.this, datePicker));
        builder1.setNegativeButton("取消", new StartDateCancelListener2(StartDatePickerListener.this));
        builder1.create().show();
    }
}
