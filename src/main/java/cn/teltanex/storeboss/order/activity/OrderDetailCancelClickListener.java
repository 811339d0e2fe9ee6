/*
 * Opens a yes/no dialog before an order action. The question depends on the order status and
 * userType. Status "40" with type "1" asks whether to return the goods. Status "40" with type "2"
 * asks whether the return was received. Anything else asks whether to cancel. Yes leads to
 * OrderDetailConfirmClickListener, which repeats the same test.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.order.entity.COrderDetaiEntity;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class OrderDetailCancelClickListener implements View.OnClickListener {
    final COrderDetailActivity activity;

    final COrderDetaiEntity entity;

    OrderDetailCancelClickListener(COrderDetailActivity activity, COrderDetaiEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        MessageDialog dialog = new MessageDialog(activity.activity);
        // equals is called on orderStatus and userType, so both must be non-null when the button
        // is tapped.
        if (entity.orderStatus.equals("40") && activity.userType.equals("1")) {
            dialog.setMessage("是否退货？");
        } else if (entity.orderStatus.equals("40") && activity.userType.equals("2")) {
            dialog.setMessage("是否收到退货？");
        } else {
            dialog.setMessage("是否取消订单？");
        }
        dialog.setCancelText("否");
        dialog.setConfirmText("是");
        dialog.setConfirmListener(new OrderDetailConfirmClickListener(this));
        dialog.setCancelListener(new OrderDetailDismissClickListener(this));
        dialog.show();
    }
}
