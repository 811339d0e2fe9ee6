/*
 * Ignores item clicks on whatever AdapterView in StoreDetailActivity it is attached to. Position
 * and id are not read.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;
import android.widget.AdapterView;

class StoreDetailNoOpItemClickListener implements AdapterView.OnItemClickListener {

    final StoreDetailActivity activity;

    StoreDetailNoOpItemClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // do nothing
    }
}
