/*
 * Forwards every checked-state change of a photo CheckBox to PhotoGridAdapter.select, which
 * accepts the change or undoes it against the selection limit.
 */
package cn.teltanex.storeboss.pubblico.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final PhotoGridAdapter adapter;

    CheckedChangeListener(PhotoGridAdapter photogridadapter) {
        adapter = photogridadapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        adapter.select((CheckBox)compoundbutton);
    }
}
