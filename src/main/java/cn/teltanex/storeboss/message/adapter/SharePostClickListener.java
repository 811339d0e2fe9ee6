/*
 * Opens a share dialog for a community post and fills it with a fixed title text, the post content
 * as body, a share link and a fixed logo image. The link is signed with the author's uid and the
 * feed id. It then shows the share options with argument 0.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.ShareDialog;

class SharePostClickListener implements View.OnClickListener {
    final Post entity;
    final CommunityListAdapter adapter;

    SharePostClickListener(CommunityListAdapter adapter, Post entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        ShareDialog dialog = new ShareDialog(this.adapter.context);
        dialog.setDrugName("掌上药店-微社区精彩帖子");
        // Concatenating with "" turns null content into the text "null" instead of passing null.
        dialog.setStoreAddress("" + this.entity.getContent());
        dialog.setLink(ApiUrls.buildSignedUrl(ApiUrls.shareCommunityUrl, this.entity.getUid(), this.entity.getFeedId()));
        dialog.setImageUrl("http://static.example/ad/image/LOGO.png");
        dialog.showShareOptions(0);
    }
}
