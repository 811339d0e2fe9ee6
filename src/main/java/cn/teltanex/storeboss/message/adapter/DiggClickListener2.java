/*
 * Toggles whether the current user has favorited a post when its icon is clicked. It reads the
 * post's isDigg value to choose between adding and removing, then shows a loading dialog and sends
 * a signed POST. It passes itself to DiggRequestCallBack so the reply handler can reach the row
 * holder, adapter context, post and list position.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

class DiggClickListener2 implements View.OnClickListener {
	final CommunityListFilterAdapter adapter;
	final Post post;
	final CommunityListHolder holder;
	final int position;

	DiggClickListener2(CommunityListFilterAdapter adapter, Post post,
			CommunityListHolder holder,int position) {
		this.adapter = adapter;
		this.post = post;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		// "1" adds the favorite, "2" removes it
		String favoriteFlag = "1";

		// If isDigg is neither "0" nor "1", the flag keeps its default "1" and the click adds the
		// favorite.
		if (post.getIsDigg().equals("0")) {
			favoriteFlag = "1";
		} else if (post.getIsDigg().equals("1")) {
			favoriteFlag = "2";
		}

		String qUid = PrefsHelper.getString("pref_user_uid");
		String url;
		// DiggRequestCallBack dismisses this dialog on both success and failure, so every request
		// started here closes it.
		LoadingDialog.showDefault(adapter.context);
		url = ApiUrls.buildSignedUrl(ApiUrls.collectFeedUrl, qUid,
				post.getFeedId(), favoriteFlag);
		HttpHelper.getHttpUtils().send(HttpMethod.POST, url,new DiggRequestCallBack(this,favoriteFlag));
	}
	
	
}
