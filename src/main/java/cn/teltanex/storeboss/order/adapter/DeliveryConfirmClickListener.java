/*
 * Asks the user to confirm that an order was delivered before reporting it. The dialog warns that
 * an undelivered order draws complaints and lower ratings, and its buttons read "not delivered"
 * and "delivered". Only the confirm button, through DeliveryConfirmDialogListener, reports the
 * delivery.
 */
package cn.teltanex.storeboss.order.adapter;

import android.view.View;

import cn.teltanex.storeboss.order.entity.StoreOrderItem;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class DeliveryConfirmClickListener implements View.OnClickListener {
    final StoreOrderListAdapter adapter;
    final StoreOrderItem orderItem;

    DeliveryConfirmClickListener(StoreOrderListAdapter adapter,StoreOrderItem orderItem){
        this.adapter=adapter;
        this.orderItem=orderItem;
    }

    @Override
    public void onClick(View view) {
        MessageDialog dlg = new MessageDialog(adapter.context);
        dlg.setMessage("请确定药品已送达用户，否则会遭到投诉，降低服务评价！");
        dlg.setCancelText("未送达");
        dlg.setConfirmText("已送达");
        dlg.setConfirmListener(new DeliveryConfirmDialogListener(this));
        dlg.show();
    }


}
