/*
 * Forwards a tap on a post's more button to the adapter's doMoreBtn, with the post's author uid,
 * feed id and content.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;

class MoreButtonClickListener implements View.OnClickListener {
	final CommunityListFilterAdapter adapter;
	final Post post;

	MoreButtonClickListener(CommunityListFilterAdapter adapter, Post post) {
		this.adapter = adapter;
		this.post = post;
	}

	@Override
	public void onClick(View v) {
		adapter.doMoreBtn(post.getUid(), post.getFeedId(), post.getContent());
	}
}
