/*
 * Opens the weekday picker of OrdersAcceptSettingTimeActivity through showDayPicker whenever its
 * view is clicked.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class DayPickerClickListener implements View.OnClickListener {
    final OrdersAcceptSettingTimeActivity activity;

    DayPickerClickListener(OrdersAcceptSettingTimeActivity ordersAcceptSettingTimeActivity) {
        this.activity = ordersAcceptSettingTimeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showDayPicker();
    }
}
