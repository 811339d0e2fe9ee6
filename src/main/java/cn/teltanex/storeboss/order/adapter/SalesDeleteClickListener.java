/*
 * Shows a delete confirmation dialog for a sales order. It passes the confirmation to a
 * DialogConfirmListener built with this listener as its argument.
 */
package cn.teltanex.storeboss.order.adapter;

import android.view.View;

import cn.teltanex.storeboss.order.entity.StoreOrderItem;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class SalesDeleteClickListener implements View.OnClickListener {
    final SalesOrderListAdapter adapter;
    final StoreOrderItem orderItem;

    SalesDeleteClickListener(SalesOrderListAdapter adapter,StoreOrderItem orderItem)
    {
        this.adapter=adapter;
        this.orderItem=orderItem;
    }

    @Override
    public void onClick(View view) {
        MessageDialog dlg = new MessageDialog(adapter.context);
        dlg.setMessage("确定删除订单吗？");
        dlg.setConfirmListener(new DialogConfirmListener(this));
        dlg.show();
    }
}
