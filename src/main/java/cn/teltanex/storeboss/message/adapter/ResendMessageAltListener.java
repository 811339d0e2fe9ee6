/*
 * Click handler bound to one message. Each click passes that message to the adapter's reSend, so
 * repeated taps call it again every time.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.IMessage;

class ResendMessageAltListener implements View.OnClickListener {
    final IMessage message;
    final MessageAdapter adapter;

    ResendMessageAltListener(MessageAdapter a, IMessage m) {
        adapter = a;
        message = m;
    }

    @Override
    public void onClick(View v) {
        adapter.reSend(message);
    }
}
