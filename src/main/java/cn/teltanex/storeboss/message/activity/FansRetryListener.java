package cn.teltanex.storeboss.message.activity;

import android.view.View;

/**
 * Retries the fans request with the type that failed.
 */
class FansRetryListener implements View.OnClickListener {
    final FansListRequestCallback parent;

    FansRetryListener(FansListRequestCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.loadFans(parent.activity.fansType);
    }
}
