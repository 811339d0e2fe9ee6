/*
 * Handles the goods search response for AdminSearchGoodActivity. A non-empty result replaces the
 * activity's goods list and refreshes the list adapter. Empty results, server errors and network
 * failures each show an error or empty view. The retry listener on each view calls searchGoods
 * again. The top bar is hidden in every outcome.
 */
package cn.teltanex.storeboss.admin.activity;

import cn.teltanex.storeboss.admin.entity.FatherEntity;
import cn.teltanex.storeboss.admin.entity.ReposnseFatherEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class SearchGoodsCallback extends RequestCallBack<String> {

	final AdminSearchGoodActivity activity;

	SearchGoodsCallback(AdminSearchGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.hideTopBar();
		String responseStr = responseInfo.result;
		if (JsonHelper.isSuccess(responseStr)) {
			ReposnseFatherEntity rfe = JsonHelper.fromJson(responseStr, ReposnseFatherEntity.class);
			FatherEntity fatherEntity = rfe.data;
			// A null or empty goods list is treated like a failed search. activity.goods is not
			// cleared here, so it keeps its earlier contents.
			if (fatherEntity.getYdGoodsList() == null || fatherEntity.getYdGoodsList().size() == 0) {
				activity.showErrorView(new SearchGoodsEmptyClickListener(this));
			} else {
				// Clearing and refilling the same list object keeps the adapter bound to it, then
				// notifyDataSetChanged redraws the rows.
				activity.goods.clear();
				activity.goods.addAll(fatherEntity.getYdGoodsList());
				activity.resultAdapter.notifyDataSetChanged();
			}
		} else {
			// A server reply marked unsuccessful shows the error view with its own retry listener.
			activity.showErrorView(new SearchGoodsErrorClickListener(this));
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.hideTopBar();
		activity.showEmptyViewWithListener(new SearchGoodsFailureClickListener(this));
	}
}
