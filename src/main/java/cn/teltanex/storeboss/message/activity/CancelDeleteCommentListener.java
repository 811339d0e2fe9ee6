/*
 * Cancel button of the comment delete confirmation. It sets hasMore back to true, re-arming the
 * guard that ConfirmDeleteCommentListener checks before sending, then closes only the confirmation
 * dialog.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class CancelDeleteCommentListener implements DialogInterface.OnClickListener {
    final DeleteCommentClickListener owner;
    final MessageDialog confirmDialog;

    CancelDeleteCommentListener(DeleteCommentClickListener owner, MessageDialog confirmDialog) {
        this.owner = owner;
        this.confirmDialog = confirmDialog;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        this.owner.activity.hasMore = true;
        this.confirmDialog.dismiss();
    }
}
