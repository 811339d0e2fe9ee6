/*
 * Opens DDGOrderDetailActivity from a list item click, passing the bound order's id as "order_id"
 * and starting it for a result with request code 1000.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.order.activity.DDGOrderDetailActivity;
import cn.teltanex.storeboss.order.activity.OrderListActivity;
import cn.teltanex.storeboss.order.entity.OrderItem;

class UserOrderItemClickListener implements AdapterView.OnItemClickListener {
    final UserOrderListAdapter adapter;
    final OrderItem orderItem;
    UserOrderItemClickListener(UserOrderListAdapter adapter,OrderItem orderItem){
        this.adapter=adapter;
        this.orderItem=orderItem;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked position is ignored, so the order fixed at construction opens whichever row
        // was clicked. adapter.mContext must be an OrderListActivity, or the cast throws.
        Intent intent = new Intent();
        intent.setClass(adapter.mContext, DDGOrderDetailActivity.class);
        intent.putExtra("order_id", orderItem.getOrderId());
        ((OrderListActivity)adapter.mContext).startActivityForResult(intent, 1000);
    }
}
