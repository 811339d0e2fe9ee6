/*
 * Handles the store-photo list response for MyStorePhotoActivity. A successful, non-empty result
 * replaces the activity's photos and resets checkedStates to all false. It then builds a new
 * PhotoGridAdapter2 over photos and selectedPhotos and attaches it to the grid. An unsuccessful
 * response shows the default error view. A network failure shows an empty view whose retry calls
 * loadPhotos.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.manage.entity.StorePicListData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class StorePicLoadCallback extends RequestCallBack<String> {
    final MyStorePhotoActivity activity;

    StorePicLoadCallback(MyStorePhotoActivity activity11){
        this.activity = activity11;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String response = responseInfo.result;
        activity.hideTopBar();
        if (JsonHelper.isSuccess(response)) {
            // photoData is stored even when its list is empty. Other listeners read storePicList
            // from it to map selected indices back to pictures.
            activity.photoData = JsonHelper.fromJson(response, StorePicListData.class);
            if (activity.photoData.storePicList != null && activity.photoData.storePicList.size() > 0) {
                // photos is cleared before adding, so a reload does not duplicate photos. If the
                // new list is empty, photos keeps its previous contents.
                activity.photos.clear();
                activity.photos.addAll(activity.photoData.storePicList);
                // checkedStates is sized to the new list, with one flag per picture.
                activity.checkedStates = new boolean[activity.photoData.storePicList.size()];
                for (int i = 0; i < activity.photoData.storePicList.size(); i++) {
                    activity.checkedStates[i] = false;
                }
                // A fresh adapter is attached on each successful load, and it shares
                // selectedPhotos with the listeners that change the selection.
                activity.photoAdapter = new PhotoGridAdapter2(activity, activity.photos, activity.selectedPhotos);
                activity.photoGrid.setAdapter(activity.photoAdapter);

            }
        } else {
            activity.showDefaultErrorView();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.showEmptyViewWithListener(new StorePicRetryListener(this));
    }

}
