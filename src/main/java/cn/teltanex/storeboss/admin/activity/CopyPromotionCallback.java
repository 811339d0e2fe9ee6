/*
 * Receives the response to the copy-promotion request for CopyPromotionActivity. The shared
 * loading dialog is dismissed in every outcome. Only a successful server reply closes the screen.
 */
package cn.teltanex.storeboss.admin.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CopyPromotionCallback extends RequestCallBack<String> {

	final CopyPromotionActivity activity;

	CopyPromotionCallback(CopyPromotionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// Dismissing first keeps the loading indicator from staying on screen when the activity
		// finishes or a toast appears.
		LoadingDialog.dismissInstance();
		String resultStr = responseInfo.result;
		if (JsonHelper.isSuccess(resultStr)) {
			ToastUtils.showShort("复制成功");
			activity.finish();
		} else {
			// A server-side rejection shows the server's own message and keeps the screen open, so
			// the user can change the selection and submit again.
			ToastUtils.showShort(JsonHelper.getMsg(resultStr));
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LoadingDialog.dismissInstance();
		ToastUtils.showShort("网络不好，请重试！");
	}
}
