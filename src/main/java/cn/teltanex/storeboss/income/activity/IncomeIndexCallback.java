/*
 * Loads the income index. The top bar is hidden on any reply, and a successful reply with
 * moneyIndex is kept in indexEntity and displayed through fillData.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.income.entity.CIncomeIndexEntityData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Class for responsing user index data.
 */
class IncomeIndexCallback extends RequestCallBack<String> {

	final CIncomeIndexActivity activity;

	IncomeIndexCallback(CIncomeIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {

		activity.hideTopBar();

		// Retrieve result from server :)
		final String resultStr = responseInfo.result;

		if (JsonHelper.isSuccess(resultStr)) {
			CIncomeIndexEntityData data = JsonHelper.fromJson(resultStr, CIncomeIndexEntityData.class);
			if (data != null) {
				if (data.moneyIndex != null) {
					// indexEntity is stored because the bank info and withdrawal click listeners
					// pass it on to the next screens.
					activity.indexEntity = data.moneyIndex;
					activity.fillData(data.moneyIndex);
				}
			}
		} else {
			// A server error shows the default error view without a toast. A network failure
			// instead shows the empty view and a network-error toast.
			activity.showDefaultErrorView();
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		activity.showEmptyView();
		ToastUtils.showShort("网络错误");
	}
}
