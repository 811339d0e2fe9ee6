/*
 * Handles the delete button of MyStorePhotoActivity by asking for confirmation when at least one
 * photo is selected.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class PicDeleteClickListener implements View.OnClickListener {
    final MyStorePhotoActivity activity;

    PicDeleteClickListener(MyStorePhotoActivity activity11){
        this.activity = activity11;
    }
    @Override
    public void onClick(View v) {
        // With a null or empty selection, the click does nothing.
        if (activity.selectedPhotos != null && activity.selectedPhotos.size() > 0) {
            activity.showDeleteConfirm();
        }
    }
}
