/*
 * Back-button handler that finishes the order detail screen. It first sets RESULT_OK when
 * hasChanged is true; otherwise the result is left as it was.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.Activity;
import android.view.View;

class OrderDetailBackClickListener implements View.OnClickListener {
    final COrderDetailActivity activity;

    OrderDetailBackClickListener(COrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.hasChanged) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }
}
