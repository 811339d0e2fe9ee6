/*
 * Retry handler for a failed promotion-list load. It reaches the fragment through the failed
 * LoadCallback and calls loadPromotions again.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener {
    final LoadCallback listener;
    RetryClickListener2(LoadCallback listener) {
        this.listener = listener;
    }
    @Override
    public void onClick(View v) {
        this.listener.fragment.loadPromotions();
    }
}
