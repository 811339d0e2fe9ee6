/*
 * Click handler on ConfirmOrderActivity that records a tracking event tagged with the user id. It
 * then opens ReceiveMoneyActivity with the order's finalPrice as "total" and the activity's
 * buildCartKey value as "token".
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.order.entity.ConfirmOrderData;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class ReceiveMoneyClickListener implements android.view.View.OnClickListener {
    final ConfirmOrderActivity activity;
    final ConfirmOrderData data;

    ReceiveMoneyClickListener(ConfirmOrderActivity activity, ConfirmOrderData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        TrackingHelper.initTrackingWithParams(this.activity.context, "商户+确认无误去收款按+" + this.activity.getUserId2(), "");
        Intent intent = new Intent(this.activity.context, ReceiveMoneyActivity.class);
        intent.putExtra("total", this.data.finalPrice);
        intent.putExtra("token", this.activity.buildCartKey());
        // Started with startActivity rather than for a result, so no result comes back to this
        // screen.
        this.activity.startActivity(intent);
    }
}
