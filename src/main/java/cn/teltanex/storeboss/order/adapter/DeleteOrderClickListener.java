/*
 * Asks for confirmation before deleting a store order. A click shows a message dialog, and only
 * its confirm button, through DeleteOrderDialogListener, reaches deleteOrder.
 */
package cn.teltanex.storeboss.order.adapter;

import android.view.View;

import cn.teltanex.storeboss.order.entity.StoreOrderItem;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class DeleteOrderClickListener implements View.OnClickListener {
    final StoreOrderListAdapter adapter;
    final StoreOrderItem orderItem;

    DeleteOrderClickListener(StoreOrderListAdapter adapter,StoreOrderItem orderItem)
    {
        this.adapter=adapter;
        this.orderItem=orderItem;
    }

    @Override
    public void onClick(View view) {
        // The dialog's confirm listener reads adapter and orderItem back from this object.
        MessageDialog dlg = new MessageDialog(adapter.context);
        dlg.setMessage("确定删除订单吗？");
        dlg.setConfirmListener(new DeleteOrderDialogListener(this));
        dlg.show();
    }


}
