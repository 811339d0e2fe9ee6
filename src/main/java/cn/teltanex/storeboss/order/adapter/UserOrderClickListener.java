/*
 * Opens DDGOrderDetailActivity for the user order bound at construction. It passes the order id as
 * the "order_id" extra and starts the screen for a result with request code 1000.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.order.activity.DDGOrderDetailActivity;
import cn.teltanex.storeboss.order.activity.OrderListActivity;
import cn.teltanex.storeboss.order.entity.OrderItem;

class UserOrderClickListener implements View.OnClickListener {
    final UserOrderListAdapter adapter;
    final OrderItem orderItem;
    UserOrderClickListener(UserOrderListAdapter adapter,OrderItem orderItem){
        this.adapter=adapter;
        this.orderItem=orderItem;
    }

    @Override
    public void onClick(View view) {
        // adapter.mContext must be an OrderListActivity because it is cast to one, and the result
        // returns to that activity's onActivityResult with code 1000.
        Intent intent = new Intent();
        intent.setClass(adapter.mContext, DDGOrderDetailActivity.class);
        intent.putExtra("order_id", orderItem.getOrderId());
        ((OrderListActivity)adapter.mContext).startActivityForResult(intent, 1000);
    }
}
