/*
 * Handles confirmation of the bind prompt. It closes the dialog, builds a signed URL for the
 * phone-code request from the activity's phone number, and sends a GET whose reply is handled by
 * SendBindCodeCallBack.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;

class SendBindCodeListener implements DialogInterface.OnClickListener {
	
	final BindAccountActivity bindAccountActivity;
	
	SendBindCodeListener(BindAccountActivity activity) {
		bindAccountActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 取消提示绑定的对话框
		dialog.dismiss();
		String url = ApiUrls.buildSignedUrl(ApiUrls.cellphoneCodeWithUseTypeUrl, 
				bindAccountActivity.phoneNumber, "2", "1");
		bindAccountActivity.sendGet(url, new SendBindCodeCallBack(this));
	}
	
}
