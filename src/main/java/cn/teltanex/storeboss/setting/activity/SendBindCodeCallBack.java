/*
 * Handles the request that sends a binding verification code. A loading dialog is shown when the
 * request starts and dismissed on every outcome. Response code 0 starts the countdown on the
 * get-code button.
 */
package cn.teltanex.storeboss.setting.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class SendBindCodeCallBack extends RequestCallBack<String> {
	
	final SendBindCodeListener sendBindCodeListener;
	
	SendBindCodeCallBack(SendBindCodeListener listener) {
		sendBindCodeListener = listener;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		LoadingDialog.showCancelable(sendBindCodeListener.bindAccountActivity.activity, false);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LoadingDialog.dismissInstance();
		// Codes 6 and 1 show the retry toast. Any other code besides 0 only closes the loading
		// dialog.
		switch (JsonHelper.getCode(responseInfo.result)) {
		case "6":
			ToastUtils.showShort("请求失败请重试");
			break;
		case "1":
			ToastUtils.showShort("请求失败请重试");
			break;
		case "0":
			// The countdown starts only after the server reports that the code was sent.
			sendBindCodeListener.bindAccountActivity.getCodeButton.startCountdown();
			ToastUtils.showShort("验证码已发送，请注意查收");
			break;
		default:
			break;
		}	
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		LoadingDialog.dismissInstance();
		ToastUtils.showShort("请求失败请重试");
	}
	
}
