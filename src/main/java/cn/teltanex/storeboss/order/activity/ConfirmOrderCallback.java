/*
 * Handles the HTTP response of BConfirmOrderActivity's confirm-order request, and every outcome
 * first dismisses the shared loading dialog. A success clears the activity's cartList and shows
 * the parsed ConfirmOrderData. Code "7" shows an error view with a retry listener, any other code
 * toasts the server message, and a network failure shows the empty view with a back listener.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.ConfirmOrderData;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class ConfirmOrderCallback extends RequestCallBack<String>{
	
	final BConfirmOrderActivity activity;
	
	ConfirmOrderCallback(BConfirmOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LoadingDialog.dismissInstance();
		String result = responseInfo.result;
		if (JsonHelper.isSuccess(result)) {
			// The cart is emptied before parsing, so the cart is already empty when the order data
			// is shown.
			activity.cartList.clear();
			ConfirmOrderData data = JsonHelper.fromJson(result,
					ConfirmOrderData.class);
			activity.showOrderData(data);
		} else if (JsonHelper.getCode(result).equals("7")) {
			// The retry listener receives this callback, not the activity, and reaches the
			// activity through its activity field.
			activity.showErrorView(new RetryClickListener2(this));
		} else {
			ToastUtils.showShort(JsonHelper.getMsg(result));
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LoadingDialog.dismissInstance();
		activity.showEmptyViewWithListener(new BackClickListener(this));
	}
}
