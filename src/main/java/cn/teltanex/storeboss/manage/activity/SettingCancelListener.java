/*
 * Calls the activity's saveResult and then finish, in that order, so saving happens before the
 * screen is closed.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class SettingCancelListener implements View.OnClickListener {
    final OrdersAcceptSettingTimeActivity activity;

    SettingCancelListener(OrdersAcceptSettingTimeActivity ordersAcceptSettingTimeActivity) {
        this.activity = ordersAcceptSettingTimeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.saveResult();
        activity.finish();
    }
}
