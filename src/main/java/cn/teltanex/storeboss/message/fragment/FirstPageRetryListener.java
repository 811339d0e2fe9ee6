/*
 * Retry action for a first-page reply that arrived but was not a success; it requests the first
 * page again from offset 0.
 */
package cn.teltanex.storeboss.message.fragment;

import android.view.View;

class FirstPageRetryListener implements View.OnClickListener {
    final FirstPageLoadCallback owner;

    FirstPageRetryListener(FirstPageLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.loadFirstPage();
    }
}
