/*
 * Tracks a status-change request for NewOrderDetailActivity. onStart shows the loading dialog, and
 * each response or failure dismisses it. Code "0" clears the right button text and reloads the
 * order detail, codes "1" and "6" show a toast, and a network failure toasts a retry message and
 * logs the error.
 */
package cn.teltanex.storeboss.order.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class OrderStatusCallback extends RequestCallBack<String>{
	private final NewOrderDetailActivity activity;
	
	OrderStatusCallback(NewOrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		// The base class's onStart runs before the loading dialog is shown.
		super.onStart();
		LoadingDialog.showDefault(activity.context);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LoadingDialog.dismissInstance();
		String code = JsonHelper.getCode(responseInfo.result);
		// Any other code is ignored once the dialog is closed, and nothing is shown.
		switch (code) {
		case "0":
			LogUtils.w("修改状态成功");
			activity.setRightButtonText("");
			activity.loadOrderDetail();
			break;
		case "1":
			ToastUtils.showShort("参数错误");
			break;
		case "6":
			ToastUtils.showShort("请求失败");
			break;
		}

	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LoadingDialog.dismissInstance();
		ToastUtils.showShort("请求失败，请重试");
		LogUtils.e("error: " + error.toString());
	}}
