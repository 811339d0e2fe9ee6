package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.income.entity.CGetCashRecordData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Handles the first page of withdrawal records, which replaces the current list.
 */
class CashRecordRefreshCallback extends RequestCallBack<String> {

	final CGetCashRecordActivity activity;

	CashRecordRefreshCallback(CGetCashRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {

		activity.hideTopBar();

		// Retrieve result from server :)
		final String resultStr = responseInfo.result;

		if (JsonHelper.isSuccess(resultStr)) {
			CGetCashRecordData data = JsonHelper.fromJson(resultStr, CGetCashRecordData.class);
			if (data != null) {
				// An empty or missing first page clears the current records.
				if (data.Record != null && data.Record.size() > 0) {
					activity.records.clear();
					activity.records.addAll(data.Record);
					activity.adapter.notifyDataSetChanged();
					activity.listView.onRefreshComplete();

					// 20 is the page size this check assumes. A full page of 20 calls enableLoadMore(), and a
					// shorter page calls disableLoadMore().
					if (data.Record.size() == 20) {
						activity.listView.enableLoadMore();
					} else {
						activity.listView.disableLoadMore();
					}
				} else {
					activity.records.clear();
					activity.adapter.notifyDataSetChanged();
					activity.listView.onRefreshComplete();
					activity.listView.disableLoadMore();
				}
			}
		} else {
			// On a server error, disableLoadMore() and onRefreshComplete() are both called before the error view shows.
			activity.listView.disableLoadMore();
			activity.listView.onRefreshComplete();
			activity.showDefaultErrorView();
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		activity.listView.disableLoadMore();
		activity.listView.onRefreshComplete();
		activity.showEmptyView();
		ToastUtils.showShort("网络错误");
	}
}
