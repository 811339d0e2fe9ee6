package cn.teltanex.storeboss.admin.activity;

import cn.teltanex.storeboss.admin.entity.PromotionDetailData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Loads promotion details. Success passes the parsed data to showDetail, a server failure passes
 * null, and a network failure shows a retry view.
 */
class PromotionDetailCallback extends RequestCallBack<String> {

	final PromotionDetailActivity activity;

	PromotionDetailCallback(PromotionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.hideTopBar();
		String resultStr = responseInfo.result;
		if (JsonHelper.isSuccess(resultStr)) {
			PromotionDetailData proDetDataEty = JsonHelper.fromJson(resultStr, PromotionDetailData.class);
			activity.showDetail(proDetDataEty); // 存在数据
		} else {
			activity.showDetail(null); // 不存在
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.showEmptyView(new PromotionDetailRetryListener(this));
	}
}
