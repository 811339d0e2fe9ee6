/*
 * Click handler for the delete entry of the filtered list's action dialog. It keeps the feed id
 * chosen in PostFilterActionListener and the action dialog. It then opens a confirmation
 * MessageDialog whose confirm and cancel listeners read both fields back through this object.
 */
package cn.teltanex.storeboss.message.activity;

import android.app.Dialog;
import android.view.View;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class DeleteFilteredPostClickListener implements View.OnClickListener {
    final PostFilterActionListener owner;
    final String postId;
    final Dialog dialog;

    DeleteFilteredPostClickListener(PostFilterActionListener owner, String postId, Dialog dialog) {
        this.owner = owner;
        this.postId = postId;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        MessageDialog messageDialog = new MessageDialog(this.owner.activity.context);
        messageDialog.setMessage("确定删除吗？");
        messageDialog.setConfirmListener(new ConfirmDeleteFilteredPostListener(this, messageDialog));
        messageDialog.setCancelListener(new CancelFilteredPostListener(this, messageDialog));
        messageDialog.show();
    }
}
