/*
 * Asks the user to confirm that a sales order was delivered. The dialog warns about complaints and
 * lower ratings, and its buttons read "not delivered" and "delivered". Only confirming, through
 * SalesDeliveryDialogListener, reports the delivery.
 */
package cn.teltanex.storeboss.order.adapter;

import android.view.View;

import cn.teltanex.storeboss.order.entity.StoreOrderItem;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class SalesDeliveryClickListener implements View.OnClickListener {
    final SalesOrderListAdapter adapter;
    final StoreOrderItem orderItem;
    SalesDeliveryClickListener(SalesOrderListAdapter adapter,StoreOrderItem orderItem)
    {
        this.adapter=adapter;
        this.orderItem=orderItem;
    }

    @Override
    public void onClick(View view) {
        MessageDialog dlg = new MessageDialog(adapter.context);
        dlg.setMessage("请确定药品已送达用户，否则会遭到投诉，降低服务评价！");
        dlg.setCancelText("未送达");
        dlg.setConfirmText("已送达");
        dlg.setConfirmListener(new SalesDeliveryDialogListener(this));
        dlg.show();
    }


}
