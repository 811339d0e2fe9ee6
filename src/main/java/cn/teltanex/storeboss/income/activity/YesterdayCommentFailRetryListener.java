/*
 * Retry action for the empty view after a network failure; it calls loadComments on the activity
 * held by the failed callback.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class YesterdayCommentFailRetryListener implements View.OnClickListener {
    final YesterdayCommentCallback callback;

    YesterdayCommentFailRetryListener(YesterdayCommentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.loadComments();
    }
}
