/*
 * Handles a back or close click on the order-accept settings screen: when activity.dirty is set it
 * asks first through confirmExit, otherwise it finishes the screen at once.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class BackOrFinishListener implements View.OnClickListener {
    final OrdersAcceptedSettingActivity activity;

    BackOrFinishListener(OrdersAcceptedSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.dirty) {
            activity.confirmExit();
        } else {
            activity.finish();
        }
    }
}
