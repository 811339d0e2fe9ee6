/*
 * Opens the accept-time screen with the current store id, accept days and accept time, and waits
 * for its result under request code 1214.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Intent;
import android.view.View;

class StartTimeSettingListener implements View.OnClickListener {
    final OrdersAcceptedSettingActivity activity;

    StartTimeSettingListener(OrdersAcceptedSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The settings are marked dirty as soon as the time screen opens, even if nothing is
        // changed there, so leaving later asks for confirmation.
        activity.dirty = true;
        Intent intent = new Intent();
        intent.setClass(activity.context, OrdersAcceptSettingTimeActivity.class);
        intent.putExtra("store_id", activity.storeId);
        intent.putExtra("day_num", activity.acceptDays);
        intent.putExtra("time", activity.acceptTime);
        activity.startActivityForResult(intent, 1214);
    }
}
