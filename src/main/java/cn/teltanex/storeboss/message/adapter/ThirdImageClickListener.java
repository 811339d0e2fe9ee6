/*
 * When a post's third thumbnail is tapped, collects every image URL of the post and opens the
 * image viewer starting at index 2.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;
import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post.Url;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

import java.util.ArrayList;

class ThirdImageClickListener implements View.OnClickListener {
	final CommunityListFilterAdapter adapter;
	final Post post;

	ThirdImageClickListener(CommunityListFilterAdapter adapter, Post post) {
		this.adapter = adapter;
		this.post = post;
	}

	@Override
	public void onClick(View v) {
		// The full list is passed so the viewer can page backwards from the third image to the
		// earlier ones.
		ArrayList<String> list = new ArrayList<String>();
		for (Url url : post.getUrlList()) {
			list.add(url.getUrl());
		}
		IntentNavigator.showImageList(adapter.context, 2, list);
	}
}
