/*
 * Tracks one feedback image upload: a loading dialog shows when it starts and is dismissed on any
 * reply or failure. Code "0" yields the image's small URL, which is inserted into imagePaths
 * before the grid is rebuilt; codes "1" and "6" show toasts.
 */
package cn.teltanex.storeboss.setting.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class FeedbackImageUploadCallBack extends RequestCallBack {
	final CommitFeedBackActivity activity;

	FeedbackImageUploadCallBack(CommitFeedBackActivity commitFeedBackActivity) {
		activity = commitFeedBackActivity;
	}

	@Override
	public void onStart() {
		super.onStart();
		LoadingDialog.show(activity.activity, "提交中...");
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		LoadingDialog.dismissInstance();
		// The callback is raw, so result is an Object and must be turned into a String before
		// parsing.
		String result = responseInfo.result.toString();
		LogUtils.e("result: " + result);
		switch (JsonHelper.getCode(result)) {
			case "0":
				try {
					JSONObject obj = JsonHelper.getJsonObjectField(new JSONObject(result), "data");
					String smallUrl = obj.getJSONObject("imgUrl").optString("smallUrl", "");
					// Inserting at size - 1 keeps the last entry last: with three paths the URL
					// goes to index 2 and the old last entry moves to index 3.
					activity.imagePaths.add(activity.imagePaths.size() - 1, smallUrl);
					activity.runOnUiThread(new FeedbackAdapterUpdateRunnable(this));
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
			default:
				break;
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LoadingDialog.dismissInstance();
		LogUtils.e("上传失败：" + error + "///" + msg);
		ToastUtils.showShort("网络不好，提交失败");
	}
}
