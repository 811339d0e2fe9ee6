/*
 * Click handler for the delete entry of the comment action dialog. It opens a MessageDialog asking
 * for confirmation and wires ConfirmDeleteCommentListener and CancelDeleteCommentListener to it.
 * Both listeners use this object to reach the activity, the chosen comment event and the action
 * dialog they later close.
 */
package cn.teltanex.storeboss.message.activity;

import android.app.Dialog;
import android.view.View;

import cn.teltanex.storeboss.message.entity.ReplyCommentEvent;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class DeleteCommentClickListener implements View.OnClickListener {
    final PostDetailActivity activity;
    final ReplyCommentEvent event;
    final Dialog dialog;

    DeleteCommentClickListener(PostDetailActivity activity, ReplyCommentEvent event, Dialog dialog) {
        this.activity = activity;
        this.event = event;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        MessageDialog messageDialog = new MessageDialog(this.activity.activity);
        messageDialog.setMessage("确定删除吗？");
        messageDialog.setConfirmListener(new ConfirmDeleteCommentListener(this, messageDialog));
        messageDialog.setCancelListener(new CancelDeleteCommentListener(this, messageDialog));
        messageDialog.show();
    }
}
