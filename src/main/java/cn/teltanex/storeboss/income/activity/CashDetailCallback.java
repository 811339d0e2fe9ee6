/*
 * The top bar is hidden whatever the outcome. A successful reply with a RecordInfo is passed to
 * fillRecord, a server error shows the default error view, and a network failure shows the empty
 * view.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.income.entity.CGetCashDetailData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Handles the response of the withdrawal detail request.
 */
class CashDetailCallback extends RequestCallBack<String> {

	final CGetCashDetailActivity activity;

	CashDetailCallback(CGetCashDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {

		activity.hideTopBar();

		// Retrieve result from server :)
		final String resultStr = responseInfo.result;

		if (JsonHelper.isSuccess(resultStr)) {
			CGetCashDetailData data = JsonHelper.fromJson(resultStr, CGetCashDetailData.class);
			// A reply that parses to null or has no RecordInfo leaves the screen unchanged, with
			// no error view and no toast.
			if (data != null) {
				if (data.RecordInfo != null) {
					activity.fillRecord(data.RecordInfo);
				}
			}
		} else {
			activity.showDefaultErrorView();
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		activity.showEmptyView();
	}
}
