/*
 * Toggles select-all for the photo grid when the checkbox itself is tapped, using the same steps
 * as SelectAllButtonListener. Because both listeners flip the shared activity.loaded flag, the
 * checkbox and the title button stay in step. Selecting picks every picture whose isCover is "2",
 * and deselecting empties the selection.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class SelectAllCheckListener implements View.OnClickListener {
    final PicItemClickListener itemListener;

    SelectAllCheckListener(PicItemClickListener tmpListener){
        this.itemListener = tmpListener;
    }
    @Override
    public void onClick(View v) {
        if (!itemListener.activity.loaded) {
            itemListener.activity.loaded = true;
            // The checkbox is set from loaded rather than left in its own toggled state, which
            // keeps it in line with the flag.
            itemListener.activity.checkBox.setChecked(itemListener.activity.loaded);
            itemListener.activity.bottomButton.setClickable(true);
            itemListener.activity.selectedPhotos.clear();
            for (int i = 0; i < itemListener.activity.photoData.storePicList.size(); i++) {
                if ("2".equals(itemListener.activity.photoData.storePicList.get(i).isCover)) {
                    itemListener.activity.selectedPhotos.add("" + i);
                }
            }
            itemListener.activity.photoAdapter.notifyDataSetChanged();
        } else {
            itemListener.activity.loaded = false;
            itemListener.activity.checkBox.setChecked(itemListener.activity.loaded);
            itemListener.activity.bottomButton.setClickable(false);
            // The adapter was built with this same selectedPhotos list, so clearing it and
            // notifying redraws every item as unselected.
            itemListener.activity.selectedPhotos.clear();
            itemListener.activity.photoAdapter.notifyDataSetChanged();
        }
    }
}
