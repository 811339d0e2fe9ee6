/*
 * Chooses which menu to show on the photo screen from the current photo list. With more than one
 * photo it shows the add-photo menu. With exactly one photo it shows the delete menu if that
 * photo's isCover is "1", and the add menu otherwise. A null or empty list shows the delete menu.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

import cn.teltanex.storeboss.manage.entity.StorePicList;

class PicSubmitClickListener implements View.OnClickListener {
    final MyStorePhotoActivity activity;

    PicSubmitClickListener(MyStorePhotoActivity activity11){
        this.activity = activity11;
    }

    @Override
    public void onClick(View v) {
        if (activity.photos != null && activity.photos.size() > 1) {
            activity.showAddPhotoMenu();
        } else if (activity.photos != null && activity.photos.size() == 1) {
            if ("1".equals(((StorePicList) activity.photos.get(0)).isCover)) {
                activity.showDeleteMenu();
            } else {
                activity.showAddPhotoMenu();
            }
        } else {
            activity.showDeleteMenu();
        }
    }
}
