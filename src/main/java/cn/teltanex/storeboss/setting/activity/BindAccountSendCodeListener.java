/*
 * Asks the server to send a verification code to the entered phone, refusing when that number
 * equals the account's current number, and hands the reply to SendCodeCallBack.
 */
package cn.teltanex.storeboss.setting.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class BindAccountSendCodeListener implements View.OnClickListener {
	final BindAccountActivity activity;

	BindAccountSendCodeListener(BindAccountActivity bindAccountActivity) {
		activity = bindAccountActivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.phoneNumber = activity.phoneEditText.getText().toString();
		// The comparison is exact, so the same digits with an extra space count as a different
		// number.
		if (!activity.phoneNumber.equals(activity.accountNumber)) {
			String url = ApiUrls.buildSignedUrl(ApiUrls.cellphoneCodeWithUseTypeUrl, activity.phoneNumber,
					"2", "");
            activity.sendGet(url, new SendCodeCallBack(this));
		} else {
			ToastUtils.showShort("该手机已是您当前登录账号，请更换手机号绑定！");
		}
	}
}
