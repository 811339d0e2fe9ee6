/*
 * Toggles select-all for the photo grid from the right title button. Selecting all marks every
 * picture whose isCover is "2" by its index, checks the checkbox and makes the bottom button
 * clickable. Deselecting clears the selection and reverses both. The on/off state lives in
 * activity.loaded, which SelectAllCheckListener shares and updates with the same steps.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class SelectAllButtonListener implements View.OnClickListener {
    final PicItemClickListener itemListener;

    SelectAllButtonListener(PicItemClickListener tmpListener){
        this.itemListener = tmpListener;
    }
    @Override
    public void onClick(View v) {
        if (!itemListener.activity.loaded) {
            itemListener.activity.loaded = true;
            itemListener.activity.checkBox.setChecked(itemListener.activity.loaded);
            itemListener.activity.bottomButton.setClickable(true);
            // The selection is cleared first, so a repeated select-all cannot add an index twice.
            // With isCover values "1", "2", "2", the selection becomes "1", "2".
            itemListener.activity.selectedPhotos.clear();
            for (int i = 0; i < itemListener.activity.photoData.storePicList.size(); i++) {
                if ("2".equals(itemListener.activity.photoData.storePicList.get(i).isCover)) {
                    // Indices are stored as strings, which is the form PicDeleteConfirmListener
                    // parses back with Integer.parseInt.
                    itemListener.activity.selectedPhotos.add("" + i);
                }
            }
            itemListener.activity.photoAdapter.notifyDataSetChanged();
        } else {
            itemListener.activity.loaded = false;
            itemListener.activity.checkBox.setChecked(itemListener.activity.loaded);
            itemListener.activity.bottomButton.setClickable(false);
            itemListener.activity.selectedPhotos.clear();
            itemListener.activity.photoAdapter.notifyDataSetChanged();
        }
    }
}
