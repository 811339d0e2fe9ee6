/*
 * Click listener bound to OrdersAcceptSettingTimeActivity whose onClick has no body, so clicks on
 * its view have no effect.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final OrdersAcceptSettingTimeActivity activity;

    EmptyClickListener(OrdersAcceptSettingTimeActivity ordersAcceptSettingTimeActivity) {
        this.activity = ordersAcceptSettingTimeActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
