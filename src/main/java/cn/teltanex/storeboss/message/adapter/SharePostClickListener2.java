/*
 * Builds and shows a share dialog for a post. It uses a fixed title, the post content as body
 * text, a signed share link built from the author uid and feed id, and a fixed logo image.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.ShareDialog;

class SharePostClickListener2 implements View.OnClickListener {
	final CommunityListFilterAdapter adapter;
	final Post post;

	SharePostClickListener2(CommunityListFilterAdapter adapter, Post post) {
		this.adapter = adapter;
		this.post = post;
	}

	@Override
	public void onClick(View v) {
		ShareDialog shareDialog = new ShareDialog(adapter.context);
		shareDialog.setDrugName("掌上药店-微社区精彩帖子");
		// Appending "" turns a null content into the text "null" instead of passing null to the
		// dialog.
		shareDialog.setStoreAddress(post.getContent()+"");
		shareDialog.setLink(ApiUrls.buildSignedUrl(ApiUrls.shareCommunityUrl, post.getUid(), post.getFeedId()));
		shareDialog.setImageUrl("http://phone.example/ydzx/ad/image/LOGO.png");
		shareDialog.showShareOptions(0);
	}
}
