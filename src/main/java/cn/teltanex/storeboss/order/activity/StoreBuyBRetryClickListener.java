/*
 * Acts as the retry for the empty view shown after a failed order load: a click reaches the list
 * activity through that callback and runs its search again.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;
import android.view.View.OnClickListener;

class StoreBuyBRetryClickListener implements OnClickListener {
    private final StoreBuyBLoadCallback callback;

    StoreBuyBRetryClickListener(StoreBuyBLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View arg0) {
        callback.activity.search();
    }
}
