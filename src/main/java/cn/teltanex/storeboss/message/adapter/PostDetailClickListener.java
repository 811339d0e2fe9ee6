/*
 * Opens PostDetailActivity for the tapped post, passing its feed id and a "from" extra of false.
 * PostDetailFromListClickListener does the same but passes true.
 */
package cn.teltanex.storeboss.message.adapter;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.message.activity.PostDetailActivity;
import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;

class PostDetailClickListener implements View.OnClickListener {
	final CommunityListFilterAdapter adapter;
	final Post post;

	PostDetailClickListener(CommunityListFilterAdapter adapter, Post post) {
		this.adapter = adapter;
		this.post = post;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, PostDetailActivity.class);
		intent.putExtra("feedId", post.getFeedId());
		intent.putExtra("from", false);
		adapter.context.startActivity(intent);
	}
}
