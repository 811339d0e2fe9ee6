/*
 * Handles the back button of MyStorePhotoActivity. In edit mode it leaves edit mode and restores
 * the normal photo screen, and otherwise it closes the activity.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;
import android.widget.TextView;

class EditModeBackListener implements View.OnClickListener {
    final MyStorePhotoActivity activity;

    EditModeBackListener(MyStorePhotoActivity activity11){
        this.activity = activity11;
    }

    @Override
    public void onClick(View v) {
        // Leaving edit mode undoes what PicItemClickListener sets up. The add button is shown
        // again, the checkbox and bottom bar are hidden, and the selection is emptied.
        if (activity.editMode){
            activity.editMode = false;
            activity.addButton.setVisibility(View.VISIBLE);
            ((TextView) activity.findViewById(2131558547)).setVisibility(View.GONE);
            activity.checkBox.setVisibility(View.GONE);
            activity.bottomBar.setVisibility(View.GONE);
            activity.selectedPhotos.clear();
            // Redraws the grid after the selection is cleared and editMode is turned off.
            activity.photoAdapter.notifyDataSetChanged();
        }else {
            activity.finish();
        }

    }
}
