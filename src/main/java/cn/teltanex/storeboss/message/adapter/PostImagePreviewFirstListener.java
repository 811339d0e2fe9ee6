/*
 * Opens the image pager at index 0 over a post's images, building the URL list from getUrlList in
 * order; the Second and Third listeners differ only in their start index.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;
import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post.Url;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

import java.util.ArrayList;

class PostImagePreviewFirstListener implements View.OnClickListener {
    final Post entity;
    final CommunityListAdapter adapter;

    PostImagePreviewFirstListener(CommunityListAdapter adapter, Post entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> imgList = new ArrayList();
        for (Url map : this.entity.getUrlList()) {
            imgList.add(map.getUrl());
        }
        // Start index 0 means the pager opens on the first URL; with images [a, b, c] it shows a.
        IntentNavigator.showImagePager(this.adapter.context, 0, imgList, "wei");
    }
}
