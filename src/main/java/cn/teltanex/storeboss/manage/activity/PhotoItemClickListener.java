/*
 * Opens a tapped photo from the store grid in one of two viewers. When the activity's picUrl is
 * "2" or fromManage is false, all big image URLs go to IntentNavigator.showImageList starting at
 * the tapped position. Otherwise PhotoBrowseActivity receives the whole photoData, the position
 * and the store id.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.manage.entity.StorePicList;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

import java.util.ArrayList;

class PhotoItemClickListener implements View.OnClickListener {
    final PhotoGridAdapter2 adapter;
    final int position;

    PhotoItemClickListener(PhotoGridAdapter2 photoGridAdapter2, int position) {
        this.adapter = photoGridAdapter2;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if ("2".equals(adapter.photoActivity.picUrl) ||
                !adapter.photoActivity.fromManage) {
            ArrayList<String> imgs = new ArrayList<>();
            for (StorePicList item : adapter.picList) {
                imgs.add(item.bigUrl);
            }
            IntentNavigator.showImageList(adapter.photoActivity.context, position, imgs);
        } else {
            Intent intent = new Intent();
            intent.setClass(adapter.photoActivity.context, PhotoBrowseActivity.class);
            intent.putExtra("entity", adapter.photoActivity.photoData);
            intent.putExtra("position", position);
            intent.putExtra("store_id", adapter.photoActivity.storeId);
            // This branch is reached only when fromManage is true, so isNotFromDetail is always
            // true here.
            intent.putExtra("isNotFromDetail", adapter.photoActivity.fromManage);
            adapter.photoActivity.startActivity(intent);
        }
    }
}
