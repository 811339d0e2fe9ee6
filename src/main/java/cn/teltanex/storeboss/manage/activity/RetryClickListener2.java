/*
 * Retry handler for the empty view shown after a failed employee load. A tap calls loadEmployees
 * on the activity reached through the callback.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener {
    final StoreEmployeeLoadCallback callback;

    RetryClickListener2(StoreEmployeeLoadCallback tmpCallback){
        this.callback = tmpCallback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.loadEmployees();
    }
}
