/*
 * Opens the image pager at index 2 over a post's images, building the URL list from getUrlList in
 * order, so a tap on the third thumbnail lands on that image.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;
import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post.Url;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

import java.util.ArrayList;

class PostImagePreviewThirdListener implements View.OnClickListener {
    final Post entity;
    final CommunityListAdapter adapter;

    PostImagePreviewThirdListener(CommunityListAdapter adapter, Post entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> imgList = new ArrayList();
        for (Url map : this.entity.getUrlList()) {
            imgList.add(map.getUrl());
        }
        // Start index 2 selects the third URL; with images [a, b, c] the pager opens on c.
        IntentNavigator.showImagePager(this.adapter.context, 2, imgList, "wei");
    }
}
