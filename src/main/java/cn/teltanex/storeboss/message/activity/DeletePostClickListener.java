/*
 * Click handler for the delete entry of the detail screen's action dialog. It shows a
 * MessageDialog asking for confirmation, and ConfirmDeletePostListener and
 * CancelDeletePostListener reach the activity and the action dialog through this object.
 */
package cn.teltanex.storeboss.message.activity;

import android.app.Dialog;
import android.view.View;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class DeletePostClickListener implements View.OnClickListener {
    final PostDetailActivity activity;
    final Dialog dialog;

    DeletePostClickListener(PostDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        MessageDialog messageDialog = new MessageDialog(this.activity.activity);
        messageDialog.setMessage("确定删除吗？");
        messageDialog.setConfirmListener(new ConfirmDeletePostListener(this, messageDialog));
        messageDialog.setCancelListener(new CancelDeletePostListener(this, messageDialog));
        messageDialog.show();
    }
}
