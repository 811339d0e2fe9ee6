/*
 * When a category item is tapped, opens the photo picker and remembers that item for the upload
 * that follows.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;
import android.widget.AdapterView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final WritePostActivity activity;

    CategoryItemClickListener(WritePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.photoPicker.show();
        // This stores the row id l, not the position i; ImageFileCallback later passes it to
        // uploadImage.
        activity.pageNumber = l;
    }
}
