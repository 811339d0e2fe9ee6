/*
 * Yes-button handler for the dialog from OrderDetailCancelClickListener. It closes the dialog,
 * then sends the action picked from the entity's status and the activity's userType.
 */
package cn.teltanex.storeboss.order.activity;

class OrderDetailConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    final OrderDetailCancelClickListener holder;

    OrderDetailConfirmClickListener(OrderDetailCancelClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // Closed before the request is sent. The branch test below must stay in step with the one
        // that chose the dialog's question.
        dialog.dismiss();
        // Shipped orders: return ("101") or confirm the return was received ("100"); otherwise cancel ("60")
        if (holder.entity.orderStatus.equals("40") && holder.activity.userType.equals("1")) {
            holder.activity.sendOrderAction(holder.entity.orderId, "101");
        } else if (holder.entity.orderStatus.equals("40") && holder.activity.userType.equals("2")) {
            holder.activity.sendOrderAction(holder.entity.orderId, "100");
        } else {
            holder.activity.sendOrderAction(holder.entity.orderId, "60");
        }
    }
}
