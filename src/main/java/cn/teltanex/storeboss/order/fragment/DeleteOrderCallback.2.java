package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.entity.StoreOrderItem;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Handles the reply to deleting one order; the adapter drops the item only when the server reports
 * success.
 */
class DeleteOrderCallback extends RequestCallBack<String> {
	
	final SalesOrderListActivityPage page;
	final StoreOrderItem item;
	
	DeleteOrderCallback(final SalesOrderListActivityPage page, final StoreOrderItem item) {
		this.page = page;
		this.item = item;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// The loading dialog is dismissed on every outcome, here and in onFailure.
		LoadingDialog.dismissInstance();
		if (JsonHelper.isSuccess(responseInfo.result)) {
			page.orderListAdapter.delete(item);
			ToastUtils.showShort("删除成功");
		} else {
			ToastUtils.showShort("删除失败");
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LoadingDialog.dismissInstance();
		ToastUtils.showShort("删除失败");
	}

}
