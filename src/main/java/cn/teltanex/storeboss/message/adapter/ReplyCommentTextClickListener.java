/*
 * Posts a ReplyCommentEvent to the default EventBus, built from the comment's app uid, nickname
 * and comment id; this matches ReplyCommentClickListener exactly, so either view triggers the same
 * handling.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.PostComment;
import cn.teltanex.storeboss.message.entity.ReplyCommentEvent;

import de.greenrobot.event.EventBus;

class ReplyCommentTextClickListener implements View.OnClickListener {
    final PostComment entity;
    final PostDetailCommentAdapter adapter;

    ReplyCommentTextClickListener(PostDetailCommentAdapter adapter, PostComment entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new ReplyCommentEvent(this.entity.getAppUid(), this.entity.getNickname(), this.entity.getCommentId()));
    }
}
