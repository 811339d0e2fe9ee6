/*
 * Maps taps in the photo menu to actions: row 0 dismisses the menu and calls confirmDelete, and
 * row 1 dismisses it and calls deletePic.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;
import android.widget.AdapterView;

class PhotoMenuItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoBrowseActivity activity;

    PhotoMenuItemClickListener(PhotoBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows past 1 match no case, so tapping them does nothing and the menu stays open.
        switch (position) {
            case 0:
                activity.photoMenu.dismiss();
                activity.confirmDelete();
                break;
            case 1:
                activity.photoMenu.dismiss();
                activity.deletePic();
                break;
        }
    }
}
