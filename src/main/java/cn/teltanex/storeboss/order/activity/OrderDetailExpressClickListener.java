/*
 * Opens CSaveExpressInfoActivity for the current order with its orderId as the "orderId" extra; it
 * starts the screen without asking for a result.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

class OrderDetailExpressClickListener implements View.OnClickListener {
    final COrderDetailActivity activity;

    OrderDetailExpressClickListener(COrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.activity, CSaveExpressInfoActivity.class)
                .putExtra("orderId", activity.orderId));
    }
}
