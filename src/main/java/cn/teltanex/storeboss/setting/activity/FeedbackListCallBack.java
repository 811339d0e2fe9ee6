/*
 * Handles replies for the feedback list, whether from a first load, a retry or a pull-down
 * refresh. A successful reply with a non-empty feedbackList is shown; a null or empty list, or an
 * unsuccessful code, shows the default error view, and a network failure shows the empty view with
 * a retry listener.
 */
package cn.teltanex.storeboss.setting.activity;

import cn.teltanex.storeboss.setting.entity.FeedBackListData;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;

class FeedbackListCallBack extends RequestCallBack<String> {
	final FeedBackListActivity activity;
	/**
	 * True for pull-down refreshes, which leave the top bar alone.
	 */
	final boolean refresh;

	FeedbackListCallBack(FeedBackListActivity feedBackListActivity, boolean b) {
		activity = feedBackListActivity;
		refresh = b;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.listView.onRefreshComplete();
		if (!refresh) {
			activity.hideTopBar();
		}
		String result = responseInfo.result;
		if (JsonHelper.isSuccess(result)) {
			FeedBackListData data = JsonHelper.fromJson(result, FeedBackListData.class);
			if (data!=null
					&& data.feedbackList!=null
					&& data.feedbackList.size()>0) {
				activity.showList(data.feedbackList);
			} else {
				activity.showDefaultErrorView();
			}
		} else {
			activity.showDefaultErrorView();
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		activity.listView.onRefreshComplete();
		activity.showEmptyViewWithListener(new FeedbackListRetryListener(this));
	}
}
