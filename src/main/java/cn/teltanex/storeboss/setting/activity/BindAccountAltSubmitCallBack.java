/*
 * Handles the server reply to the change-phone request sent by BindAccountAltSubmitListener,
 * branching on the reply code read with JsonHelper.getCode. Code "0" stores "1" under the bound
 * and password preference keys, shows a toast and finishes the activity with RESULT_OK so its
 * caller sees the change. The listed error codes dismiss the loading dialog and show a toast, and
 * a network failure does the same.
 */
package cn.teltanex.storeboss.setting.activity;

import android.app.Activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class BindAccountAltSubmitCallBack extends RequestCallBack<String> {
	final BindAccountAltSubmitListener submitListener;

	BindAccountAltSubmitCallBack(BindAccountAltSubmitListener bindAccountAltSubmitListener) {
		submitListener = bindAccountAltSubmitListener;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// The switch compares strings, so the code must come back as text such as "0"; any code
		// not listed falls to default and changes nothing on screen.
		switch (JsonHelper.getCode(responseInfo.result)) {
			case "0":
				PrefsHelper.putString("pref_user_isbd", "1");
				PrefsHelper.putString("pref_user_ispw", "1");
				ToastUtils.showShort("绑定成功");
				submitListener.activity.setResult(Activity.RESULT_OK);
				submitListener.activity.finish();
				break;
			case "18": // 验证码失效
				LoadingDialog.dismissInstance();
				ToastUtils.showShort("验证码已失效");
				break;
			case "14": // 验证码过期
				LoadingDialog.dismissInstance();
				ToastUtils.showShort("验证码已过期，请重试");
				break;
			case "15":
				LoadingDialog.dismissInstance();
				ToastUtils.showShort("验证码错误，请重试");
				break;
			case "6":
				LoadingDialog.dismissInstance();
				ToastUtils.showShort("请求失败请重试");
				break;
			case "1":
				LoadingDialog.dismissInstance();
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
