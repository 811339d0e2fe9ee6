/*
 * Handles the server reply to an order operation started from a SalesOrderListActivityPage. The
 * shared LoadingDialog is dismissed first on both success and failure. The outcome is then shown
 * as a toast, and on success the hosting activity's orders are refreshed.
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.activity.SalesOrderListActivity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class OperationResultCallback extends RequestCallBack<String> {
	
	final SalesOrderListActivityPage page;
	
	OperationResultCallback(final SalesOrderListActivityPage page) {
		this.page = page;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LoadingDialog.dismissInstance();
		if (JsonHelper.isSuccess(responseInfo.result)) {
			ToastUtils.showShort("操作成功");
			// The refresh runs only when the page is hosted by a SalesOrderListActivity; with any
			// other host, or with a null activity (instanceof is false for null), the toast is the
			// only effect.
			if (page.getActivity() instanceof SalesOrderListActivity) {
				((SalesOrderListActivity) page.getActivity()).refreshOrders();
    		}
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
