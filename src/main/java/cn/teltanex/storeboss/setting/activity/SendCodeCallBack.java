/*
 * Handles the reply to a code request made by BindAccountSendCodeListener: a loading dialog shows
 * when the request starts and is dismissed first on every reply or failure. Code "0" starts the
 * get-code button's countdown and confirms the send, code "17" asks the activity to show its
 * rebind dialog, and the other listed codes only show toasts.
 */
package cn.teltanex.storeboss.setting.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class SendCodeCallBack extends RequestCallBack<String> {
	final BindAccountSendCodeListener sendCodeListener;

	SendCodeCallBack(BindAccountSendCodeListener bindAccountSendCodeListener) {
		sendCodeListener = bindAccountSendCodeListener;
	}

	@Override
	public void onStart() {
		super.onStart();
		LoadingDialog.showCancelable(sendCodeListener.activity.activity, false);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LoadingDialog.dismissInstance();
		// Codes not listed fall to default, where only the earlier dialog dismissal takes effect.
		switch (JsonHelper.getCode(responseInfo.result)) {
			case "0":
				sendCodeListener.activity.getCodeButton.startCountdown();
				ToastUtils.showShort("验证码已发送，请注意查收");
				break;
			case "12": // 手机存在在登录表中不能绑定
				ToastUtils.showShort("该手机号已注册，无法绑定,请直接登录！");
				break;
			case "13":
				ToastUtils.showShort("请输入正确的手机号");
				break;
			case "6":
				ToastUtils.showShort("请求失败请重试");
				break;
			case "17":
				sendCodeListener.activity.showRebindDialog();
				break;
			case "1":
				ToastUtils.showShort("请求失败请重试");
				break;
			default:
				break;
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		LoadingDialog.dismissInstance();
		ToastUtils.showShort("请求失败请重试");
	}
}
