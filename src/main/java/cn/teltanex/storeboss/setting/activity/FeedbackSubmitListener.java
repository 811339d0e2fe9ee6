/*
 * Forwards any click it is attached to into CommitFeedBackActivity.submitFeedback, keeping the
 * submit logic in the activity.
 */
package cn.teltanex.storeboss.setting.activity;

import android.view.View;

class FeedbackSubmitListener implements View.OnClickListener {
	final CommitFeedBackActivity activity;

	FeedbackSubmitListener(CommitFeedBackActivity commitFeedBackActivity) {
		activity = commitFeedBackActivity;
	}

	@Override
	public void onClick(View v) {
		activity.submitFeedback();
	}
}
