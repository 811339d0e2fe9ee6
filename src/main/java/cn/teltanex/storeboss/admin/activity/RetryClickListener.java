/*
 * Retries a failed category load by calling loadGoods on the multi chooser reached through the
 * callback.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ChooseGoodCallback callback;

    RetryClickListener(ChooseGoodCallback chooseGoodCallback) {
        this.callback = chooseGoodCallback;
    }

    public void onClick(View v) {
        this.callback.activity.loadGoods();
    }
}
