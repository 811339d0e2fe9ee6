/*
 * Logs the order-detail tracking event, then opens the order's detail through
 * IntentNavigator.openOrderDetail with the fixed "1" argument, whatever the order's type.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.IOrder;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class OrderViewClickListener implements View.OnClickListener {
    final IOrder order;
    final MessageAdapter adapter;

    OrderViewClickListener(MessageAdapter a, IOrder o) {
        adapter = a;
        order = o;
    }

    @Override
    public void onClick(View v) {
        TrackingHelper.initTrackingWithParams(adapter.context, "查看订单详情点击量", "");
        IntentNavigator.openOrderDetail(adapter.context, order.getOrderid(), "1");
    }
}
