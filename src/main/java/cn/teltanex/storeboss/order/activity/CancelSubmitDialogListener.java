/*
 * Cancel handler for the goods-submit confirmation dialog: it closes the dialog and resumes the
 * camera that SubmitGoodsClickListener released before showing it.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class CancelSubmitDialogListener implements DialogInterface.OnClickListener {
    final SubmitGoodsClickListener parent;

    CancelSubmitDialogListener(SubmitGoodsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.activity
                .resumeCamera();
    }
}
