/*
 * Retry action for the error view after a non-success response; it reloads through loadComments on
 * the callback's activity.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class YesterdayCommentRetryListener implements View.OnClickListener {
    final YesterdayCommentCallback callback;

    YesterdayCommentRetryListener(YesterdayCommentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.loadComments();
    }
}
