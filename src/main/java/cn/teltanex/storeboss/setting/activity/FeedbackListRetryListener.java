/*
 * Retries the list as a first load, calling loadList(false) so the callback also hides the top
 * bar.
 */
package cn.teltanex.storeboss.setting.activity;

import android.view.View;

class FeedbackListRetryListener implements View.OnClickListener {
	final FeedbackListCallBack listCallBack;

	FeedbackListRetryListener(FeedbackListCallBack feedbackListCallBack) {
		listCallBack = feedbackListCallBack;
	}

	@Override
	public void onClick(View v) {
		listCallBack.activity.loadList(false);
	}
}
