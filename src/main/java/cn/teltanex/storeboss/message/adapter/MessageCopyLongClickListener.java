/*
 * On a long press of a message, shows a MessageDialog whose "复制" confirm button runs
 * CopyMessageDialogListener, which copies this listener's message to the clipboard.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class MessageCopyLongClickListener implements View.OnLongClickListener {
    final IMessage message;
    final MessageAdapter adapter;

    MessageCopyLongClickListener(MessageAdapter a, IMessage m) {
        adapter = a;
        message = m;
    }

    @Override
    public boolean onLongClick(View v) {
        final MessageDialog logoDialog = new MessageDialog(adapter.context, 2130903358);
        logoDialog.setConfirmListener(new CopyMessageDialogListener(this));
        logoDialog.setConfirmText("复制");
        logoDialog.show();
        // Returning true consumes the long press, so no regular click follows it.
        return true;
    }
}
