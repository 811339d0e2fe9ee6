/*
 * When a post's second thumbnail is tapped, collects every image URL of the post and opens the
 * image viewer starting at index 1.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;
import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post.Url;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

import java.util.ArrayList;

class SecondImageClickListener implements View.OnClickListener {
	final CommunityListFilterAdapter adapter;
	final Post post;

	SecondImageClickListener(CommunityListFilterAdapter adapter, Post post) {
		this.adapter = adapter;
		this.post = post;
	}

	@Override
	public void onClick(View v) {
		// The full list is passed, rather than just the tapped image, so the viewer can still page
		// back to the first image.
		ArrayList<String> list = new ArrayList<String>();
		for (Url url : post.getUrlList()) {
			list.add(url.getUrl());
		}
		IntentNavigator.showImageList(adapter.context, 1, list);
	}
}
