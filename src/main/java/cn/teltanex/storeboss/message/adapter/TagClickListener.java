/*
 * When a post's tag is tapped, broadcasts a PostListRefreshEvent on the default EventBus carrying
 * -2 and the post's tag id for whichever subscriber refreshes the post list.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;
import cn.teltanex.storeboss.message.entity.PostListRefreshEvent;

import de.greenrobot.event.EventBus;

class TagClickListener implements View.OnClickListener {
	final CommunityListFilterAdapter adapter;
	final Post post;

	TagClickListener(CommunityListFilterAdapter adapter, Post post) {
		this.adapter = adapter;
		this.post = post;
	}

	@Override
	public void onClick(View v) {
		EventBus.getDefault().post(
				new PostListRefreshEvent(-2, post.getTagId()));
	}
}
