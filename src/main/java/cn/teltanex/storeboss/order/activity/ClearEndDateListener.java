/*
 * Click handler that clears the end-date filter: the label goes back to 请选择, which
 * EndDatePickerListener reads as no date, and endTime becomes null.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ClearEndDateListener implements View.OnClickListener {

    final SelectOrderActivity activity; // 显式保存外部类引用

    ClearEndDateListener(final SelectOrderActivity activity) { // 构造方法注入
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.endDateText.setText("请选择");
        activity.endDateArrow.setVisibility(View.GONE);
        activity.endTime = null;
    }
}
