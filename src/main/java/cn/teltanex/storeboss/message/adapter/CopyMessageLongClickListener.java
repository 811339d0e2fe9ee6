/*
 * On a long press of a message, opens a MessageDialog whose "复制" confirm button runs
 * CopyTextDialogListener, which copies this listener's message.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class CopyMessageLongClickListener implements View.OnLongClickListener {
    final IMessage message;
    final MessageAdapter adapter;

    CopyMessageLongClickListener(MessageAdapter a, IMessage m) {
        adapter = a;
        message = m;
    }

    @Override
    public boolean onLongClick(View v) {
        final MessageDialog logoDialog = new MessageDialog(adapter.context, 2130903358);
        logoDialog.setConfirmListener(new CopyTextDialogListener(this));
        logoDialog.setConfirmText("复制");
        logoDialog.show();
        // Returning true consumes the long press, so no regular click fires after it.
        return true;
    }
}
