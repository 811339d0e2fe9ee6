/*
 * Handles the withdrawal submission reply, dismissing the loading dialog first in every outcome.
 */
package cn.teltanex.storeboss.income.activity;

import android.app.Activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class GetCashCallback extends RequestCallBack<String> {

	final CGetCashActivity activity;

	GetCashCallback(CGetCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LoadingDialog.dismissInstance();

		String resultStr = responseInfo.result;

		if (JsonHelper.isSuccess(resultStr)) {

			// setResult has to be called before finish for RESULT_OK to reach the activity that
			// started this one.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			// A server error keeps the screen open and shows the message taken from the reply, so
			// the user can correct the amount and retry.
			ToastUtils.showShort(JsonHelper.getMsg(resultStr));
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		LoadingDialog.dismissInstance();
		ToastUtils.showShort("网络错误");
	}
}
