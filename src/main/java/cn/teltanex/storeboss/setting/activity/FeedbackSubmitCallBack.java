/*
 * Handles the reply to submitting feedback: the loading dialog is dismissed for any reply, and
 * only code "0" thanks the user and finishes the activity with RESULT_OK, which reaches
 * FeedBackListActivity under its request code. A network failure shows a toast and dismisses the
 * dialog.
 */
package cn.teltanex.storeboss.setting.activity;

import android.app.Activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class FeedbackSubmitCallBack extends RequestCallBack<String> {
	final CommitFeedBackActivity activity;

	FeedbackSubmitCallBack(CommitFeedBackActivity commitFeedBackActivity) {
		activity = commitFeedBackActivity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LoadingDialog.dismissInstance();
		String result = responseInfo.result;
		if (JsonHelper.getCode(result).equals("0")) {
			ToastUtils.showShort("谢谢您的反馈，我们会尽快回复。");
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		ToastUtils.showShort("网络错误");
		LoadingDialog.dismissInstance();
	}
}
