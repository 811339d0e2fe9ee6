/*
 * Click handler holding one message and its adapter. Every click calls adapter.reSend with that
 * message, so each tap sends it again.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.IMessage;

class ResendMessageSecondListener implements View.OnClickListener {
    final IMessage message;
    final MessageAdapter adapter;

    ResendMessageSecondListener(MessageAdapter a, IMessage m) {
        adapter = a;
        message = m;
    }

    @Override
    public void onClick(View v) {
        adapter.reSend(message);
    }
}
