/*
 * Click handler tied to a single message. Every click hands that same message to
 * MessageAdapter.reSend, with no guard against repeats.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.IMessage;

class ResendMessageListener implements View.OnClickListener {
    final IMessage message;
    final MessageAdapter adapter;

    ResendMessageListener(MessageAdapter a, IMessage m) {
        adapter = a;
        message = m;
    }

    @Override
    public void onClick(View v) {
        adapter.reSend(message);
    }
}
