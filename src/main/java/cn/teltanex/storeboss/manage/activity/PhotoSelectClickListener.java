/*
 * Turns a tap anywhere on a photo into a check box toggle, so the photo and its box share one
 * selection state.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;
import android.widget.CheckBox;

/**
 * In edit mode a tap on a photo toggles its check box (kept as the photo view's tag); the box's
 * listener then updates the selection.
 */
class PhotoSelectClickListener implements View.OnClickListener {
    final PhotoGridAdapter2 adapter;

    PhotoSelectClickListener(PhotoGridAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The photo view's tag must be its CheckBox, or the cast throws.
        CheckBox checkBox = (CheckBox) v.getTag();
        checkBox.setChecked(!checkBox.isChecked());
    }
}
