/*
 * Retries the detail request by calling loadDetail on the activity held by the failed
 * FeedbackDetailCallBack.
 */
package cn.teltanex.storeboss.setting.activity;

import android.view.View;

class FeedbackDetailRetryListener implements View.OnClickListener {
	final FeedbackDetailCallBack detailCallBack;

	FeedbackDetailRetryListener(FeedbackDetailCallBack feedbackDetailCallBack) {
		detailCallBack = feedbackDetailCallBack;
	}

	@Override
	public void onClick(View v) {
		detailCallBack.activity.loadDetail();
	}
}
