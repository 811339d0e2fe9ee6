/*
 * Forwards every checked-state change of a grid cell's checkbox to
 * PhotoGridAdapter2.updateSelection, whether it comes from a tap or from setChecked during
 * rebinding.
 */
package cn.teltanex.storeboss.manage.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final PhotoGridAdapter2 adapter;

    CheckChangeListener(PhotoGridAdapter2 photoGridAdapter2) {
        this.adapter = photoGridAdapter2;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.updateSelection((CheckBox) buttonView);
    }
}
