/*
 * Loads one feedback detail: a successful reply has its "feedbackDetail" field parsed into
 * FeedbackDetail and shown, while an unsuccessful code or a null parse shows the default error
 * view. A network failure shows the empty view with FeedbackDetailRetryListener, which calls
 * loadDetail again.
 */
package cn.teltanex.storeboss.setting.activity;

import cn.teltanex.storeboss.setting.entity.FeedbackDetail;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;

class FeedbackDetailCallBack extends RequestCallBack<String> {
	final FeedBackDetailActivity activity;

	FeedbackDetailCallBack(FeedBackDetailActivity feedBackDetailActivity) {
		activity = feedBackDetailActivity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// The top bar is hidden for every reply that arrives, whether or not it parses.
		activity.hideTopBar();
		String result = responseInfo.result;
		if (JsonHelper.isSuccess(result)) {
			FeedbackDetail detail = JsonHelper.fromJsonField(result, FeedbackDetail.class, "feedbackDetail");
			if (detail!=null) {
				activity.showDetail(detail);
			} else {
				activity.showDefaultErrorView();
			}
		} else {
			activity.showDefaultErrorView();
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		activity.showEmptyViewWithListener(new FeedbackDetailRetryListener(this));
	}
}
