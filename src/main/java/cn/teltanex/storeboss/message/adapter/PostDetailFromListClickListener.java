/*
 * Opens PostDetailActivity for the tapped post with its feed id. It matches
 * PostDetailClickListener except for the "from" extra.
 */
package cn.teltanex.storeboss.message.adapter;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.message.activity.PostDetailActivity;
import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;

class PostDetailFromListClickListener implements View.OnClickListener {
	final CommunityListFilterAdapter adapter;
	final Post post;

	PostDetailFromListClickListener(CommunityListFilterAdapter adapter,
			Post post) {
		this.adapter = adapter;
		this.post = post;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, PostDetailActivity.class);
		intent.putExtra("feedId", post.getFeedId());
		// True here is the only difference from PostDetailClickListener, so the detail screen can
		// tell the two entry points apart.
		intent.putExtra("from", true);
		adapter.context.startActivity(intent);
	}
}
