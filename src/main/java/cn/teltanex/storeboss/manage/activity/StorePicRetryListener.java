/*
 * Retry handler for the empty view shown after a failed photo load. A tap calls loadPhotos on the
 * activity reached through the callback.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class StorePicRetryListener implements View.OnClickListener {

    final StorePicLoadCallback callback;

    StorePicRetryListener(StorePicLoadCallback tmpCallback){
        this.callback = tmpCallback;
    }
    @Override
    public void onClick(View v) {
        callback.activity.loadPhotos();
    }
}
