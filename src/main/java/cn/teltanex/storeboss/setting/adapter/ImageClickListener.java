/*
 * On a tap, copies every URL from the owning FeedBackImgAdapter's url list in order and opens the
 * image pager at this listener's position. The pager therefore receives all the images, not just
 * the tapped one.
 */
package cn.teltanex.storeboss.setting.adapter;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;
import cn.teltanex.storeboss.setting.entity.UrlList;

import java.util.ArrayList;

/**
 * 图片点击事件
 */
class ImageClickListener implements View.OnClickListener {
    final FeedBackImgAdapter adapter;
    /**
     * Index into the same list, used as the pager's starting image.
     */
    final int position;

    ImageClickListener(FeedBackImgAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> functionIcons = new ArrayList<>();
        for (UrlList entity : adapter.urlList) {
            functionIcons.add(entity.url);
        }
        IntentNavigator.showImagePager(adapter.context, position, functionIcons, "");
    }
}
