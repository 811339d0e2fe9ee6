/*
 * Retry handler that HomeDataCallback attaches to the empty view on failure. It reloads home data
 * through that callback's activity and passes false, where pull-to-refresh passes true.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;

/** Retries loading the home data. */
class RetryHomeDataClickListener implements View.OnClickListener {

    final HomeDataCallback callback;

    RetryHomeDataClickListener(HomeDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.loadHomeData(false);
    }
}
