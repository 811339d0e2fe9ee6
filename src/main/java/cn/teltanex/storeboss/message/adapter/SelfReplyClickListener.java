/*
 * Shows a short toast saying one cannot review oneself when MessageAdapter.isSend returns true for
 * the stored message; when it returns false, the click has no effect.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class SelfReplyClickListener implements View.OnClickListener {
    final IMessage entity;
    final MessageAdapter adapter;

    SelfReplyClickListener(MessageAdapter adapter, IMessage entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.isSend(this.entity)) {
            ToastUtils.showShort("自己不能点评自己");
        }
    }
}
