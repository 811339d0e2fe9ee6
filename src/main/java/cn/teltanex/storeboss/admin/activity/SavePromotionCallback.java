/*
 * Handles the server reply to saving a promotion from AdminEditPromotionActivity. The loading
 * dialog is dismissed first on both outcomes. A success response shows a toast, sets RESULT_OK and
 * finishes the activity, while an unsuccessful one shows the message from JsonHelper.getMsg. A
 * network failure shows a retry hint and leaves the activity open.
 */
package cn.teltanex.storeboss.admin.activity;

import android.app.Activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class SavePromotionCallback extends RequestCallBack<String> {

	final AdminEditPromotionActivity activity;
	
	SavePromotionCallback(AdminEditPromotionActivity admineditpromotionactivity) {
        super();
        activity = admineditpromotionactivity;
    }

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LoadingDialog.dismissInstance();
		String json = responseInfo.result;
		if (JsonHelper.isSuccess(json)) {
			ToastUtils.showShort("保存成功");
			// setResult must come before finish so the calling screen receives RESULT_OK.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			ToastUtils.showShort(JsonHelper.getMsg(json));
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LoadingDialog.dismissInstance();
		ToastUtils.showShort("网络不好，请重试");
	}
}
