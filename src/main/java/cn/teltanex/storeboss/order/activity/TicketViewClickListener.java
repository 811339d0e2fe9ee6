/*
 * Click handler that shows one order's ticket image. On click it reads ticketPath from the
 * OrderList captured at construction and passes it to IntentNavigator.showSingleImage, together
 * with the adapter's context and 0.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.order.entity.OrderList;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class TicketViewClickListener implements View.OnClickListener {
    final YBBuyListActivity.YBBuyListAdapter adapter;
    final OrderList orderList;

    TicketViewClickListener(YBBuyListActivity.YBBuyListAdapter adapter, OrderList orderList) {
        this.adapter = adapter;
        this.orderList = orderList;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.showSingleImage(adapter.context, 0, orderList.ticketPath);
    }
}
