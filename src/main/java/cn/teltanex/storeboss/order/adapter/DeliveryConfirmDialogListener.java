/*
 * Confirm handler of the delivery dialog. It passes the parent's order to the adapter's
 * onOperation.confirmDelivered and then dismisses the dialog.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.DialogInterface;

class DeliveryConfirmDialogListener implements DialogInterface.OnClickListener{
    final DeliveryConfirmClickListener parent;
    DeliveryConfirmDialogListener( DeliveryConfirmClickListener parent){
        this.parent=parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.adapter.onOperation.confirmDelivered(parent.orderItem);
        dialogInterface.dismiss();
    }


}
