/*
 * Handles the order-detail response for NewOrderDetailActivity by branching on the response code,
 * and every path hides the top bar first. Code "0" parses OrderDetailData, binds it and refreshes
 * the drug list. Codes "1" and "7" show the default error view, "1" with a toast as well. A
 * network failure shows the empty view with a retry listener that calls loadOrderDetail again.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.OrderDetailData;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class OrderDetailCallback extends RequestCallBack<String>{
	final NewOrderDetailActivity activity;
	
	OrderDetailCallback(NewOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.hideTopBar();
		String json = responseInfo.result;
		String code = JsonHelper.getCode(json);
		// A code other than "0", "1" or "7" matches no case, so only the top bar is hidden.
		switch (code) {
		case "0": // 成功
			OrderDetailData orderData = JsonHelper.fromJson(
					responseInfo.result, OrderDetailData.class);
			// A null parse returns here, before the drug list is read.
			if (orderData == null) {
				activity.showDefaultErrorView();
				return;
			} else {
				activity.bindOrderDetail(orderData);
			}
			// The drug list is replaced only when it is non-null and non-empty; otherwise the
			// previous drugs and adapter are left as they were.
			if (orderData.getOrderInfo().getDrugList() != null
					&& orderData.getOrderInfo().getDrugList().size() > 0) {
				activity.drugs.clear();
				activity.drugs.addAll(orderData.getOrderInfo().getDrugList());
				activity.drugAdapter.notifyDataSetChanged();
			}
			break;
		case "1":
			ToastUtils.showShort("参数错误");
			activity.showDefaultErrorView();
			break;
		case "7":
			activity.showDefaultErrorView();
			break;
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.hideTopBar();
		activity.showEmptyViewWithListener(new RetryLoadClickListener2(this));
		LogUtils.e("error: " + error.toString());
	}
}
