/*
 * Acts only on row 0 of the popup; taps on any other row are ignored.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * The menu shown when there is nothing to delete has one row: 添加照片 opens the picker.
 */
class DeleteMenuItemClickListener implements AdapterView.OnItemClickListener {
    final MyStorePhotoActivity activity;

    DeleteMenuItemClickListener(MyStorePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            // The popup is dismissed first, then the picker opens with the arguments 5 and null.
            activity.photoPopup.dismiss();
            activity.imagePicker.pick(5, null);
        }
    }
}
