/*
 * Dialog button handler that asks the parent delete listener's adapter callback to delete that
 * listener's order, then dismisses the dialog.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final SalesDeleteClickListener parent;
    DialogConfirmListener(SalesDeleteClickListener parent){
        this.parent = parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.adapter.onOperation.deleteOrder(parent.orderItem);
        dialog.dismiss();
    }
}
