package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.order.entity.ConfirmOrderData;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class ReceiveMoneyClickListener2 implements View.OnClickListener {

    final BConfirmOrderActivity activity;
    final ConfirmOrderData data;

    ReceiveMoneyClickListener2(BConfirmOrderActivity activity, ConfirmOrderData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        TrackingHelper.initTrackingWithParams(activity.context, "商户+确认无误去收款按+" + activity.getUserId2(), "");
        Intent intent = new Intent(activity.context, BReceiveMoneyActivity.class);
        // The extra keys stay as they are: "token" carries buildCartIds() and "phone" carries
        // phoneNumber, so whatever reads them must use these names.
        intent.putExtra("total", data.finalPrice);
        intent.putExtra("token", activity.buildCartIds());
        intent.putExtra("phone", activity.phoneNumber);
        activity.startActivity(intent);

    }
}
