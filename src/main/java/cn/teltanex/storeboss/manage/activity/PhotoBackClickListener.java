/*
 * Opens the photo action menu through showMenu when the bound view is clicked; the screen itself
 * is not closed.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class PhotoBackClickListener implements View.OnClickListener {
    final PhotoBrowseActivity activity;

    PhotoBackClickListener(PhotoBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMenu();
    }
}
