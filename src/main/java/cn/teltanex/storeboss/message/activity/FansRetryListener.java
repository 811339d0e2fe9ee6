package cn.teltanex.storeboss.message.activity;

import android.view.View;

/**
 * Retries the fans request with "2".
 */
class FansRetryListener implements View.OnClickListener {
    final FansListRequestCallback parent;

    FansRetryListener(FansListRequestCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.loadFans("2");
    }
}
