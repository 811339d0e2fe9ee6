/*
 * Handles an order-update request for NewOrderDetailActivity, and both outcomes dismiss the
 * loading dialog first. A success toasts and reloads the order detail so the screen shows the new
 * state. A failure code or a network error only shows a toast.
 */
package cn.teltanex.storeboss.order.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class OrderUpdateCallback extends RequestCallBack<String>{
	private final NewOrderDetailActivity activity;
	
	OrderUpdateCallback(NewOrderDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LoadingDialog.dismissInstance();
		if (JsonHelper.isSuccess(responseInfo.result)) {
			ToastUtils.showShort("操作成功");
			activity.loadOrderDetail();
		} else {
			ToastUtils.showShort("操作失败");
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LoadingDialog.dismissInstance();
		ToastUtils.showShort("操作失败");
	}
	
}
