/*
 * Opens the ticket image of the order captured at construction when clicked. It hands that order's
 * ticketPath and index 0 to IntentNavigator.showSingleImage with the adapter's context.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;
import android.view.View.OnClickListener;

import cn.teltanex.storeboss.order.entity.PushOrderList;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class StoreBuyBTicketClickListener implements OnClickListener {
    private final StoreBuyBListAdapter adapter;
    private final PushOrderList order;

    StoreBuyBTicketClickListener(StoreBuyBListAdapter adapter, PushOrderList order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.showSingleImage(adapter.context, 0, order.ticketPath);
    }
}
