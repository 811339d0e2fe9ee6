/*
 * Handles the server reply to a clerk deletion request on the edit-clerk screen. onStart puts up
 * the loading dialog, and both onSuccess and onFailure take it down before any toast, so either
 * outcome clears it.
 */
package cn.teltanex.storeboss.manage.activity;

import android.app.Activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ClerkDeleteCallBack extends RequestCallBack<String> {
	final EditSalesClerkActivity activity;

	ClerkDeleteCallBack(EditSalesClerkActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		LoadingDialog.showCancelable(activity.context, false);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LoadingDialog.dismissInstance();
		// Code "0" means deleted: RESULT_OK is set before finish so the launching screen learns of
		// the change; "1" and "6" only toast, and any other code is ignored with the screen left
		// open.
		switch (JsonHelper.getCode(responseInfo.result)) {
		case "0":
			ToastUtils.showShort("已成功删除该店员");
			activity.setResult(Activity.RESULT_OK);
			activity.finish();

			break;
		case "1":
			ToastUtils.showShort("参数错误");
			break;
		case "6":
			ToastUtils.showShort("操作失败，请重试");
			break;
		default:
			break;
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LoadingDialog.dismissInstance();
		ToastUtils.showShort("操作失败，请重试");
	}
}
