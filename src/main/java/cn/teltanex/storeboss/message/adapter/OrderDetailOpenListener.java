/*
 * Opens an order's detail screen after logging a tracking event. Orders of type "5" go straight to
 * COrderDetailActivity with the order id and a user type; all other orders go through
 * IntentNavigator.openOrderDetail with "1".
 */
package cn.teltanex.storeboss.message.adapter;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.message.entity.IOrder;
import cn.teltanex.storeboss.order.activity.COrderDetailActivity;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class OrderDetailOpenListener implements View.OnClickListener {
    final IOrder order;
    final MessageAdapter adapter;

    OrderDetailOpenListener(MessageAdapter a, IOrder o) {
        adapter = a;
        order = o;
    }

    @Override
    public void onClick(View v) {
        TrackingHelper.initTrackingWithParams(adapter.context, "查看订单详情点击量", "");
        // Putting the literal first means a null order type counts as "not 5" instead of throwing.
        if ("5".equals(order.getOrderType())) {
            Intent intent = new Intent();
            intent.setClass(adapter.context, COrderDetailActivity.class);
            intent.putExtra("orderId", order.getOrderid());
            // userType is "1" only when getcUserType equals "1". Any other value, null included,
            // yields "2".
            if ("1".equals(order.getcUserType())) {
                intent.putExtra("userType", "1");
            } else {
                intent.putExtra("userType", "2");
            }
            adapter.context.startActivity(intent);
        } else {
            IntentNavigator.openOrderDetail(adapter.context, order.getOrderid(), "1");
        }
    }
}
