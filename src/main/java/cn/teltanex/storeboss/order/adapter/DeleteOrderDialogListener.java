/*
 * Confirm handler of the delete dialog. It hands the parent's order to the adapter's
 * onOperation.deleteOrder and only then dismisses the dialog.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.DialogInterface;

class DeleteOrderDialogListener implements DialogInterface.OnClickListener{
    final DeleteOrderClickListener parent;
    DeleteOrderDialogListener( DeleteOrderClickListener parent){
        this.parent=parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.adapter.onOperation.deleteOrder(parent.orderItem);
        dialogInterface.dismiss();
    }
}
