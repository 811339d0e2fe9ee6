/*
 * Opens the image viewer for StoreCertsActivity's certificates, starting at the tapped position.
 * It uses certUrls, which StoreCertsCallback fills in the same order as the grid's items.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class StoreCertItemClickListener implements AdapterView.OnItemClickListener {

    final StoreCertsActivity activity;

    StoreCertItemClickListener(StoreCertsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        IntentNavigator.showImageList(activity.activity, arg2, activity.certUrls);
    }
}
