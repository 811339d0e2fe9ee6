/*
 * Behaves the same as MessageResendClickListener: a click passes the stored message to
 * MessageAdapter.reSend.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.IMessage;

class MessageResendListener implements View.OnClickListener {
    final IMessage entity;
    final MessageAdapter adapter;

    MessageResendListener(MessageAdapter adapter, IMessage entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        this.adapter.reSend(this.entity);
    }
}
