/*
 * Handles the income data reply for a YesterdayOrderIncomeFragment in one of two modes chosen at
 * construction. In refresh mode the fragment's content and error states are used. Otherwise the
 * shared LoadingDialog is dismissed and problems are reported by toast. A success reply is parsed
 * into IncomeData and passed to bindData.
 */
package cn.teltanex.storeboss.income.fragment;

import cn.teltanex.storeboss.income.entity.IncomeData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class IncomeDataCallback extends RequestCallBack<String> {
	final YesterdayOrderIncomeFragment fragment;
	final boolean isRefresh;

	IncomeDataCallback(YesterdayOrderIncomeFragment fragment, boolean isRefresh) {
		this.fragment = fragment;
		this.isRefresh = isRefresh;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// The loading UI is cleared before the result is checked, so it goes away even on a
		// non-success reply.
		if (isRefresh) {
			fragment.showContent();
		} else {
			LoadingDialog.dismissInstance();
		}
		fragment.hideOverlay();
		String result = responseInfo.result;
		if (JsonHelper.isSuccess(result)) {
			IncomeData incomeData = JsonHelper.fromJson(result, IncomeData.class);
			fragment.bindData(incomeData);
		} else if (isRefresh) {
			fragment.showDefaultError();
		} else {
			ToastUtils.showShort(JsonHelper.getMsg(result));
		}
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		if (isRefresh) {
			fragment.showDefaultError();
		} else {
			LoadingDialog.dismissInstance();
		}
	}
}
