/*
 * Click handler fixed to one message at construction. Each click calls reSend on the adapter with
 * that message, once per tap.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.IMessage;

class ResendMessageTapListener implements View.OnClickListener {
    final IMessage message;
    final MessageAdapter adapter;

    ResendMessageTapListener(MessageAdapter a, IMessage m) {
        adapter = a;
        message = m;
    }

    @Override
    public void onClick(View v) {
        adapter.reSend(message);
    }
}
