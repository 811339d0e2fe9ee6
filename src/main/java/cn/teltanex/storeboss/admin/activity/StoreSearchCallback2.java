/*
 * Handles one store search result for SearchStorePromotionActivity. Stores found are shown with
 * the ones already in searchResults pre-checked. Empty or rejected results show the default error
 * view. A network failure shows a retry that repeats the same keyword.
 */
package cn.teltanex.storeboss.admin.activity;

import cn.teltanex.storeboss.admin.entity.SearchData;
import cn.teltanex.storeboss.admin.entity.StoreInfoList;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class StoreSearchCallback2 extends RequestCallBack<String> {

	/**
	 * The keyword is kept so StoreSearchRetryListener can run exactly the same search again.
	 */
	final String keyword;
	final SearchStorePromotionActivity activity;

	StoreSearchCallback2(SearchStorePromotionActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.hideTopBar();
		String resultStr = responseInfo.result;
		if (JsonHelper.isSuccess(resultStr)) {
			SearchData searchData = JsonHelper.fromJson(resultStr, SearchData.class);
			if (searchData.storeInfoList != null && searchData.storeInfoList.size() > 0) {
				// storeList is cleared only once results exist. An empty result leaves the
				// previous list in place behind the error view.
				activity.storeList.clear();
				for (StoreInfoList f : searchData.storeInfoList) {
					for (StoreInfoList igf : activity.searchResults) {
						// Each result is compared with every chosen store by storeId. For example,
						// if store "7" was chosen earlier and the results are "5" and "7", only
						// "7" appears checked.
						if (igf.storeId.equals(f.storeId)) {
							f.setSelected(true);
						}
					}
				}
				activity.storeList.addAll(searchData.storeInfoList);
				activity.storeAdapter.notifyDataSetChanged();
			} else {
				activity.showDefaultErrorView();
			}
		} else { // 如果返回false
			activity.showDefaultErrorView();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.showEmptyViewWithListener(new StoreSearchRetryListener(this));
	}
}
