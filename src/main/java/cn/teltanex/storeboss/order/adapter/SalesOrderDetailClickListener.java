/*
 * Opens the order detail screen for the sales order bound at construction. It passes the order's
 * id and type to IntentNavigator.openOrderDetail with the adapter's context.
 */
package cn.teltanex.storeboss.order.adapter;

import android.view.View;

import cn.teltanex.storeboss.order.entity.StoreOrderItem;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class SalesOrderDetailClickListener implements View.OnClickListener{
    final SalesOrderListAdapter adapter;
    final StoreOrderItem orderItem;
    SalesOrderDetailClickListener(SalesOrderListAdapter adapter,StoreOrderItem orderItem)
    {
        this.adapter=adapter;
        this.orderItem=orderItem;
    }

    @Override
    public void onClick(View view) {
        IntentNavigator.openOrderDetail(adapter.mContext,
                orderItem.getOrderId(), orderItem.orderType);
    }
}
