/*
 * Starts saving the order-accept settings by calling the activity's saveSetting when the save view
 * is clicked.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final OrdersAcceptedSettingActivity activity;

    SaveClickListener(OrdersAcceptedSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveSetting();
    }
}
