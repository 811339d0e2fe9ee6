/*
 * Handles the cancel button of the dialog built by SearchOrderResultActionListener. It only
 * dismisses the dialog, and the stored parent is never read.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final SearchOrderResultActionListener parent;
    
    DismissDialogListener2(SearchOrderResultActionListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
