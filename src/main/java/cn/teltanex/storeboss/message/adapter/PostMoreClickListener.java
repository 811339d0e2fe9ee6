/*
 * Forwards the clicked post's uid, feed id and content, in that order, to
 * CommunityListAdapter.doMoreBtn, which handles the action.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;

class PostMoreClickListener implements View.OnClickListener {
    final Post entity;
    final CommunityListAdapter adapter;

    PostMoreClickListener(CommunityListAdapter adapter, Post entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        this.adapter.doMoreBtn(this.entity.getUid(), this.entity.getFeedId(), this.entity.getContent());
    }
}
