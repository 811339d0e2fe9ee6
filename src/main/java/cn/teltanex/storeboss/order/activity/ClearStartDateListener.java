/*
 * Click handler that clears the start-date filter: the label returns to 请选择, which
 * StartDatePickerListener reads as no date chosen, and startTime becomes null.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ClearStartDateListener implements View.OnClickListener {

    final SelectOrderActivity activity; // 显式保存外部类引用

    ClearStartDateListener(final SelectOrderActivity activity) { // 构造方法注入
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.startDateText.setText("请选择");
        activity.startDateArrow.setVisibility(View.GONE);
        activity.startTime = null;
    }
}
