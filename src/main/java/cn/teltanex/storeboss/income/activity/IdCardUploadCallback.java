/*
 * Tracks an ID card image upload. onStart shows a loading dialog, and both outcomes dismiss it. On
 * a success code, the small image URL from data.imgUrl is stored in the activity's idUrl and shown
 * in idImage through ImageUtils.displayCached.
 */
package cn.teltanex.storeboss.income.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

/**
 * RequestCallBack is used as a raw type here, so responseInfo.result is an Object and is read
 * through toString.
 */
class IdCardUploadCallback extends RequestCallBack {

	final BoundIdCardActivity activity;

	IdCardUploadCallback(BoundIdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		LoadingDialog.show(activity.activity, "提交中...");
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		LoadingDialog.dismissInstance();
		String result = responseInfo.result.toString();
		LogUtils.e("result: "+result);
		String code = JsonHelper.getCode(result);
		// Codes other than "0", "1" and "6" match no case and produce no toast and no change.
		switch (code) {
		case "0":
			// If data or imgUrl is missing, getJSONObject throws, the stack trace is printed, and
			// idUrl keeps its old value with no toast. optString falls back to "" when smallUrl is
			// absent.
			try {
				JSONObject dataObj = new JSONObject(result).getJSONObject("data");
				JSONObject urlObj = dataObj.getJSONObject("imgUrl");
				activity.idUrl = urlObj.optString("smallUrl", "");
				ImageUtils.displayCached(activity.activity, activity.idImage, activity.idUrl);
				ToastUtils.showShort("上传身份证成功");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case "1":
			ToastUtils.showShort("参数错误");
			break;
		case "6":
			ToastUtils.showShort("数据库操作失败");
			break;
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		LoadingDialog.dismissInstance();
		LogUtils.e("上传失败：" + e + "///" + s);
		ToastUtils.showShort("网络不好，提交失败");
	}
}
