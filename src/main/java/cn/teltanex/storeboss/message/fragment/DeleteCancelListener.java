/*
 * Closes the delete confirmation dialog when its cancel button is pressed, and leaves the post
 * options dialog open.
 */
package cn.teltanex.storeboss.message.fragment;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;
    final MessageDialog dialog;

    DeleteCancelListener(DeleteClickListener owner, MessageDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // this.dialog is the confirmation MessageDialog held since construction, not the
        // DialogInterface parameter.
        this.dialog.dismiss();
    }
}
