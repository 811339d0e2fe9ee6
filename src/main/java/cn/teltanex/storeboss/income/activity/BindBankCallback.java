/*
 * Handles the reply to the bank-binding submission, dismissing the loading dialog in every case.
 * Success shows a toast and closes the activity, a server error shows the message taken from the
 * reply, and a network failure shows a fixed network-error toast.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class BindBankCallback extends RequestCallBack<String> {

	final CBindBankActivity activity;


	BindBankCallback(CBindBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LoadingDialog.dismissInstance();

		String resultStr = responseInfo.result;

		if (JsonHelper.isSuccess(resultStr)) {
			ToastUtils.showShort("绑定成功");
			activity.finish();
		} else {
			ToastUtils.showShort(JsonHelper.getMsg(resultStr));
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		LoadingDialog.dismissInstance();
		ToastUtils.showShort("网络错误");
	}
}
