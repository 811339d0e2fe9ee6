/*
 * Retry handler that CheckProcessCallback installs after a network failure. A click calls the
 * activity's loadProgress to request the progress data again.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final CheckProcessCallback callback;

    RetryClickListener(CheckProcessCallback checkProcessCallback) {
        this.callback = checkProcessCallback;
    }

    @Override
    public void onClick(View view) {
        callback.activity.loadProgress();
    }
}
