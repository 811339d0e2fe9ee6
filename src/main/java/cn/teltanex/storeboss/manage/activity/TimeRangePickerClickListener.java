/*
 * Opens the time picker of OrdersAcceptSettingTimeActivity by calling showTimePicker whenever its
 * view is clicked.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class TimeRangePickerClickListener implements View.OnClickListener {
    final OrdersAcceptSettingTimeActivity activity;

    TimeRangePickerClickListener(OrdersAcceptSettingTimeActivity ordersAcceptSettingTimeActivity) {
        this.activity = ordersAcceptSettingTimeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showTimePicker();
    }
}
