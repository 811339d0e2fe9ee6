/*
 * Handles the reply to AllOrderIncomeFragment's income request, and isRefresh picks the feedback.
 * When true it uses the fragment's own content and error states. When false it uses the shared
 * LoadingDialog and toasts. A successful JSON reply is parsed into IncomeData and passed to
 * fragment.bindData.
 */
package cn.teltanex.storeboss.income.fragment;

import cn.teltanex.storeboss.income.entity.IncomeData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class AllOrderIncomeCallback extends RequestCallBack<String> {
	final boolean isRefresh;
	final AllOrderIncomeFragment fragment;

	AllOrderIncomeCallback(AllOrderIncomeFragment fragment, boolean isRefresh) {
		this.fragment = fragment;
		this.isRefresh = isRefresh;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// Each mode ends its own loading state first, and hideOverlay runs in both modes.
		if(isRefresh)
		fragment.showContent();
		else  
		LoadingDialog.dismissInstance();
		fragment.hideOverlay();
		String json = responseInfo.result;
		LogUtils.w("all=========="+JsonHelper.isSuccess(json));
		if (JsonHelper.isSuccess(json)) {
			IncomeData result = JsonHelper.fromJson(json, IncomeData.class);
			fragment.bindData(result);
			
		} else {
			// A server-side failure shows the fragment's error view on refresh; otherwise the JSON
			// message is toasted.
			if(isRefresh)
			fragment.showDefaultError();
			else
			ToastUtils.showShort(JsonHelper.getMsg(json));
		}
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		if(isRefresh)
		fragment.showDefaultError();
		else LoadingDialog.dismissInstance();
	}
}
