/*
 * Opens CommitFeedBackActivity for a result; the request code 2016 tags that result when it comes
 * back to FeedBackListActivity.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.Intent;
import android.view.View;

class FeedbackAddClickListener implements View.OnClickListener {
	final FeedBackListActivity activity;

	FeedbackAddClickListener(FeedBackListActivity feedBackListActivity) {
		activity = feedBackListActivity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivityForResult(new Intent(activity.context, CommitFeedBackActivity.class), 2016);
	}
}
