/*
 * Opens the order detail screen of a store order from a list item click, using the adapter's
 * context and the order's id and type.
 */
package cn.teltanex.storeboss.order.adapter;

import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.order.entity.StoreOrderItem;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class StoreOrderItemClickListener implements AdapterView.OnItemClickListener{
    final StoreOrderListAdapter adapter;
    final StoreOrderItem orderItem;
    StoreOrderItemClickListener(StoreOrderListAdapter adapter,StoreOrderItem orderItem)
    {
        this.adapter=adapter;
        this.orderItem=orderItem;
    }

    /**
     * The clicked position and view are ignored, so the order fixed at construction opens
     * whichever row was clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        IntentNavigator.openOrderDetail(adapter.mContext,
                orderItem.getOrderId(), orderItem.orderType);
    }
}
