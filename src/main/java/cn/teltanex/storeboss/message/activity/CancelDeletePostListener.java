/*
 * Cancel button of the post delete confirmation opened by DeletePostClickListener. It closes only
 * that confirmation dialog, so the action dialog held by the owner stays on screen.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class CancelDeletePostListener implements DialogInterface.OnClickListener {
    final DeletePostClickListener owner;
    final MessageDialog confirmDialog;

    CancelDeletePostListener(DeletePostClickListener owner, MessageDialog confirmDialog) {
        this.owner = owner;
        this.confirmDialog = confirmDialog;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        this.confirmDialog.dismiss();
    }
}
