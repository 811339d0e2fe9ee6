/*
 * Cancel button of the delete confirmation opened from the filtered post list. It dismisses only
 * the confirmation dialog and leaves the action dialog held by DeleteFilteredPostClickListener
 * open.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class CancelFilteredPostListener implements DialogInterface.OnClickListener {
    final DeleteFilteredPostClickListener owner;
    final MessageDialog confirmDialog;

    CancelFilteredPostListener(DeleteFilteredPostClickListener owner, MessageDialog confirmDialog) {
        this.owner = owner;
        this.confirmDialog = confirmDialog;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        this.confirmDialog.dismiss();
    }
}
