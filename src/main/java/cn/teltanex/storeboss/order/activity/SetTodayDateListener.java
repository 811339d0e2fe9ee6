/*
 * Click handler that sets both the start and end date filters to today. Each label is formatted
 * from the current epoch seconds as yyyy-MM-dd, and startTime and endTime are parsed back from
 * those labels, so the stored values match the shown text.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.DateUtils;

class SetTodayDateListener implements View.OnClickListener {

    final SelectOrderActivity activity; // 显式保存外部类引用

    SetTodayDateListener(final SelectOrderActivity activity) { // 构造方法注入
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.startDateText.setText(DateUtils.formatEpochSeconds(System.currentTimeMillis() / 1000L + "" , "yyyy-MM-dd"));
        activity.endDateText.setText(DateUtils.formatEpochSeconds(System.currentTimeMillis() / 1000L + "" , "yyyy-MM-dd"));
        activity.startTime = DateUtils.toEpochSeconds(activity.startDateText.getText().toString(), "yyyy-MM-dd");
        activity.endTime = DateUtils.toEpochSeconds(activity.endDateText.getText().toString(), "yyyy-MM-dd");
    }
}
