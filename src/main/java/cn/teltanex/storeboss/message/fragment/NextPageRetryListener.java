/*
 * Retry action after a next-page network failure; it calls loadFirstPage, which resets offset to 0
 * and replaces the whole list.
 */
package cn.teltanex.storeboss.message.fragment;

import android.view.View;

class NextPageRetryListener implements View.OnClickListener {
    final NextPageLoadCallback owner;

    NextPageRetryListener(NextPageLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.loadFirstPage();
    }
}
