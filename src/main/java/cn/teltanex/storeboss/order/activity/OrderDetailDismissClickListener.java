/*
 * No-button handler for the order-action dialog: it only dismisses the dialog, sending no request
 * and leaving the order as it was.
 */
package cn.teltanex.storeboss.order.activity;

class OrderDetailDismissClickListener implements android.content.DialogInterface.OnClickListener {
    final OrderDetailCancelClickListener holder;

    OrderDetailDismissClickListener(OrderDetailCancelClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
