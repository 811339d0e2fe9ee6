/*
 * Collects the four input fields into BindAccountActivity, validates them, shows a loading dialog
 * and sends the signed binding request, passing BindAccountSubmitCallBack to handle the reply.
 */
package cn.teltanex.storeboss.setting.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class BindAccountSubmitListener implements View.OnClickListener {
	final BindAccountActivity activity;

	BindAccountSubmitListener(BindAccountActivity bindAccountActivity) {
		activity = bindAccountActivity;
	}

	@Override
	public void onClick(View v) {
		activity.phoneNumber = activity.phoneEditText.getText().toString();
		activity.smsCode = activity.smsEditText.getText().toString();
		activity.password = activity.passwordEditText.getText().toString();
		activity.confirmPassword = activity.confirmEditText.getText().toString();
		if (activity.smsCode.length() != 6) {
			ToastUtils.showShort("验证码错误，请重试");
			return;
		}
		if (activity.password.length() < 6) {
			ToastUtils.showShort("密码至少6位");
			return;
		}
		if (!activity.confirmPassword.equals(activity.password)) {
			ToastUtils.showShort("两次密码输入不一致，请重试");
			return;
		}
		// The dialog appears only after every check passes, so the early returns above never leave
		// it on screen.
		LoadingDialog.show(activity.activity, "同步中...");
		// Arguments go in the order phone, code, user id, password hash, unlike the change-phone
		// request; only the MD5 of the password goes into the URL.
		String url = ApiUrls.buildSignedUrl(ApiUrls.bindingPhoneUrl, activity.phoneNumber,
				activity.smsCode, activity.userId, StringUtils.md5(activity.password));
		activity.sendGet(url, new BindAccountSubmitCallBack(this));
	}
}
