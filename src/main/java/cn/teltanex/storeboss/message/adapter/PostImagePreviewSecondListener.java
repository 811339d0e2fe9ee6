/*
 * Opens the image pager at index 1 over a post's images, building the URL list from getUrlList in
 * order, so a tap on the second thumbnail lands on that image.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;
import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post.Url;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

import java.util.ArrayList;

class PostImagePreviewSecondListener implements View.OnClickListener {
    final Post entity;
    final CommunityListAdapter adapter;

    PostImagePreviewSecondListener(CommunityListAdapter adapter, Post entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> imgList = new ArrayList();
        for (Url map : this.entity.getUrlList()) {
            imgList.add(map.getUrl());
        }
        // Start index 1 selects the second URL; with images [a, b, c] the pager opens on b.
        IntentNavigator.showImagePager(this.adapter.context, 1, imgList, "wei");
    }
}
