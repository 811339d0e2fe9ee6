/*
 * Opens the image pager for a post's pictures. On click it copies every URL from the detail
 * entity's URL list into a new list and passes it, with the tapped position, to IntentNavigator.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

import cn.teltanex.storeboss.message.entity.PostDetailEntity;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

import java.util.ArrayList;

class ImagePreviewClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final int position;

    ImagePreviewClickListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        // A fresh list is built on each click, so it reflects the URL list at that moment.
        ArrayList<String> urls = new ArrayList<>();
        for (PostDetailEntity.Post.Url url : this.adapter.activity.detailEntity.getFeedDetail().getUrlList()) {
            String str = url.getUrl();
            urls.add(str);
        }
        IntentNavigator.showImagePager(this.adapter.activity.context, this.position, urls, "wei");
    }
}
