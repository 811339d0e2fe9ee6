/*
 * Handles the server reply to a tag upload from AddTagActivity. On code "0" it closes the loading
 * dialog, shows success and finishes the screen; when the activity's type is "1" it first marks
 * that user's conversation read. Codes "6" and "1" and transport failures close the dialog and
 * show a retry toast.
 */
package cn.teltanex.storeboss.message.activity;

import android.app.Activity;

import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class AddTagCallback extends RequestCallBack<String> {
	final AddTagActivity activity;
	
	AddTagCallback(AddTagActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String result = responseInfo.result;
		LogUtils.e("=========" + result);
		LogUtils.e("=========" + JsonHelper.getCode(result));
		// A code other than "0", "6" or "1" matches no case, so the loading dialog stays open and
		// no toast appears.
		switch (JsonHelper.getCode(result)) {
		case "0":
			LoadingDialog.dismissInstance();
			ToastUtils.showShort("上传标签成功");

			// setResult has to run before finish so the caller receives RESULT_OK; other types
			// finish without setting a result here.
			if("1".equals(this.activity.type)){
				MessageDao.getInstance().markAsReadByUid(this.activity.userId, this.activity.cid);
				this.activity.setResult(Activity.RESULT_OK);
			}
			this.activity.finish();
			break;
		
		case "6":
			LoadingDialog.dismissInstance();
			ToastUtils.showShort("上传失败，请检查网络重试");
			break;
		
		case "1":
			LoadingDialog.dismissInstance();
			ToastUtils.showShort("上传失败，请检查网络重试");
			break;
		}
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		LoadingDialog.dismissInstance();
		LogUtils.e("===" + e);
		ToastUtils.showShort("上传失败，请检查网络重试");
	}
}
