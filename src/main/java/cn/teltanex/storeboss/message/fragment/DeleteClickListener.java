/*
 * Handles a tap on the delete entry by asking for confirmation in a MessageDialog. The confirm and
 * cancel listeners both get this object as owner. Through it, the later delete request reaches the
 * feed id, the fragment and the post options dialog.
 */
package cn.teltanex.storeboss.message.fragment;

import android.app.Dialog;
import android.view.View;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class DeleteClickListener implements View.OnClickListener {
    final CommunityPostOptionsListener owner;
    final String feedId;
    final Dialog dialog;

    DeleteClickListener(CommunityPostOptionsListener owner, String feedId, Dialog dialog) {
        this.owner = owner;
        this.feedId = feedId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final MessageDialog messageCenterdialog = new MessageDialog(owner.fragment.getActivity());
        messageCenterdialog.setMessage("确定删除吗？");
        messageCenterdialog.setConfirmListener(new DeleteConfirmListener(this,messageCenterdialog));
        messageCenterdialog.setCancelListener(new DeleteCancelListener(this,messageCenterdialog));
        messageCenterdialog.show();
    }

}
