package cn.teltanex.storeboss.admin.activity;

import cn.teltanex.storeboss.admin.entity.SearchData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Response handler for one store search. It keeps the keyword so a retry repeats the same query.
 */
class StoreSearchCallback extends RequestCallBack<String> {

	final String keyword;
	final AdminChooseStoreActivity activity;
	
	StoreSearchCallback(AdminChooseStoreActivity adminchoosestoreactivity, String key) {
        super();
        activity = adminchoosestoreactivity;
        keyword = key;
    }

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.hideLoadingView();
		String json = responseInfo.result;
		if (JsonHelper.isSuccess(json)) {
			SearchData searchData = JsonHelper.fromJson(json, SearchData.class);
			// An empty or missing list shows the empty view and leaves the previous stores in
			// place.
			if (searchData.storeInfoList != null && searchData.storeInfoList.size() > 0) {
				// Refills the same list instance the adapter holds, then notifies it.
				activity.stores.clear();
				activity.stores.addAll(searchData.storeInfoList);
				activity.storeAdapter.notifyDataSetChanged();
			} else {	
				activity.showEmptyView();
			}
		} else {
			activity.showEmptyView();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {	
		// On failure, the error view offers a retry through RetrySearchListener.
		activity.showErrorView(new RetrySearchListener(this));
	}

}
