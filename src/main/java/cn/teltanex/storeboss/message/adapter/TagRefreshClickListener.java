/*
 * Posts a PostListRefreshEvent carrying -2 and the clicked post's tag id to the default EventBus;
 * the event's subscribers decide what to reload.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;
import cn.teltanex.storeboss.message.entity.PostListRefreshEvent;

import de.greenrobot.event.EventBus;

class TagRefreshClickListener implements View.OnClickListener {
    final Post entity;
    final CommunityListAdapter adapter;

    TagRefreshClickListener(CommunityListAdapter adapter, Post entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new PostListRefreshEvent(-2, this.entity.getTagId()));
    }
}
