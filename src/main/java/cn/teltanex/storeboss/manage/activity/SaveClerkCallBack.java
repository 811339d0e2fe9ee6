/*
 * Receives the reply to a clerk save request; success and the known error codes are only logged,
 * so nothing on screen changes unless the request itself fails.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class SaveClerkCallBack extends RequestCallBack<String> {
	final ManageSalesClerkActivity activity;
	SaveClerkCallBack(ManageSalesClerkActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		switch (JsonHelper.getCode(responseInfo.result)) {
		case "0":
			LogUtils.e("保存成功");
			
			break;
		case "1":
			LogUtils.e("参数错误");
			break;
		case "7":
			LogUtils.e("暂无数据");
			break;
		default:
			break;
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A network failure is the only case the user sees, as a short toast.
		ToastUtils.showShort("暂无数据");
	}
}
