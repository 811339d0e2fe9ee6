/*
 * Retry handler for the empty view shown after an account-info failure. A click goes through the
 * callback to its activity and reloads the account info.
 */
package cn.teltanex.storeboss.setting.activity;

import android.view.View;

class AccountInfoRetryClickListener implements View.OnClickListener {

    final AccountInfoCallback callback;

    AccountInfoRetryClickListener(AccountInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.activity.loadAccountInfo();
    }

}
