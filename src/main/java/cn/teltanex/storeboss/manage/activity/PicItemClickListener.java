/*
 * Handles the two entries of the photo popup in MyStorePhotoActivity. Position 0 closes the popup
 * and opens the image picker. Position 1 switches the grid into edit mode and wires up the
 * select-all checkbox and the right title button. Other positions do nothing.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;
import android.widget.AdapterView;

class PicItemClickListener implements AdapterView.OnItemClickListener {
    final MyStorePhotoActivity activity;

    PicItemClickListener(MyStorePhotoActivity activity11){
        this.activity = activity11;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                activity.photoPopup.dismiss();
                activity.imagePicker.pick(5, null);
                break;
            case 1:
                activity.photoPopup.dismiss();
                // editMode is the flag EditModeBackListener checks to choose between leaving edit
                // mode and finishing the activity.
                activity.editMode = true;
                activity.photoAdapter.notifyDataSetChanged();
                activity.bottomBar.setVisibility(View.VISIBLE);
                activity.addButton.setVisibility(View.GONE);
                activity.checkBox.setVisibility(View.VISIBLE);
                // The checkbox starts from activity.loaded, the same flag that both select-all
                // listeners toggle.
                activity.checkBox.setChecked(activity.loaded);
                // Both select-all listeners receive this listener and reach the activity through
                // its activity field.
                activity.checkBox.setOnClickListener(new SelectAllCheckListener(this));
                activity.setRightButton("全选", new SelectAllButtonListener(this));
                break;
            default:
                break;
        }
    }
}
