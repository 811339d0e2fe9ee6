/*
 * Handles the cancel button of StoreOrderActionListener's dialog. It only dismisses the dialog,
 * and parent is never read.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class StoreOrderDismissListener implements DialogInterface.OnClickListener {
    final StoreOrderActionListener parent;
    
    StoreOrderDismissListener(StoreOrderActionListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }        
}
