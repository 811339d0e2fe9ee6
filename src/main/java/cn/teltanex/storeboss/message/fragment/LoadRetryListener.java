/*
 * Retry action shown after a first-page network failure; tapping it requests the first page again
 * from offset 0.
 */
package cn.teltanex.storeboss.message.fragment;

import android.view.View;

class LoadRetryListener implements View.OnClickListener {
    final FirstPageLoadCallback owner;

    LoadRetryListener(FirstPageLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.loadFirstPage();
    }
}
