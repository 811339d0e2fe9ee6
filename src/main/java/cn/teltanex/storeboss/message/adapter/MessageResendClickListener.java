/*
 * Click handler that passes the message it was built for to MessageAdapter.reSend.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.IMessage;

class MessageResendClickListener implements View.OnClickListener {
    final IMessage entity;
    final MessageAdapter adapter;

    MessageResendClickListener(MessageAdapter adapter, IMessage entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        this.adapter.reSend(this.entity);
    }
}
