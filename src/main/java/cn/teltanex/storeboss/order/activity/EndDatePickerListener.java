/*
 * Click handler that opens the end-date dialog. It builds a DatePicker from the time_data_view
 * layout and starts it at the date in endDateText, or at today when the label reads 请选择.
 * EndDateConfirmListener and EndDateCancelListener2 handle its two buttons.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.DateUtils;

import java.util.Calendar;

class EndDatePickerListener implements View.OnClickListener {

    final SelectOrderActivity activity; // 显式保存外部类引用

    EndDatePickerListener(final SelectOrderActivity activity) { // 构造方法注入
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String dateString = activity.endDateText.getText().toString();
        Calendar myCalendar;
        // Only the exact text 请选择 falls back to today; any other label text, including empty, goes
        // to DateUtils.parseDateToCalendar, so the label must hold a date that parser accepts.
        if ((dateString.equals("请选择"))) {
            myCalendar = Calendar.getInstance();
        } else {
            myCalendar = DateUtils.parseDateToCalendar(dateString);
        }
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity.context);
        /*** 自己定义一个日期布局 */
        View view = activity.getLayoutInflater().inflate(R.layout.time_data_view, null);
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.time_date_picker);
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // 不显示日历视图
        datePicker.setCalendarViewShown(false);
        // No change listener is given; the chosen values are read from this picker only when the
        // confirm button is pressed.
        datePicker
                .init(myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DATE), null);

        builder1.setView(view);
        builder1.setTitle("设置日期");
        builder1.setPositiveButton("确定", new EndDateConfirmListener(EndDatePickerListener.this, datePicker));
        builder1.setNegativeButton("取消", new EndDateCancelListener2(EndDatePickerListener.this));
        builder1.create().show();
    }
}
