/*
 * The constructor used decides which branch handles the reply: exactly one of activity and
 * storeActivity is non-null. The search branch swaps the results into AdminChooseStoreActivity's
 * stores list and refreshes its adapter, or shows the empty view. The load branch marks matching
 * stores as selected, then refills SearchStorePromotionActivity's storeList. On failure, the
 * search branch shows the error view with RetrySearchListener, and the load branch shows an empty
 * view with StoreSearchRetryListener2.
 */
package cn.teltanex.storeboss.admin.activity;

import cn.teltanex.storeboss.admin.entity.SearchData;
import cn.teltanex.storeboss.admin.entity.StoreInfoList;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Response handler for one store search. It keeps the keyword so a retry repeats the same query.
 * Built for SearchStorePromotionActivity, it handles the store list load instead and carries over
 * which stores are already chosen.
 */
class StoreSearchCallback extends RequestCallBack<String> {

	/**
	 * Null when built for SearchStorePromotionActivity; RetrySearchListener reads it for a search
	 * retry.
	 */
	final String keyword;
	final AdminChooseStoreActivity activity;
	final SearchStorePromotionActivity storeActivity;
	
	StoreSearchCallback(AdminChooseStoreActivity adminchoosestoreactivity, String key) {
        super();
        activity = adminchoosestoreactivity;
        keyword = key;
        storeActivity = null;
    }

    StoreSearchCallback(SearchStorePromotionActivity activity) {
        this.activity = null;
        this.keyword = null;
        this.storeActivity = activity;
    }

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// A non-null storeActivity marks the load case. This check must come first because
		// activity is null then, and the code below would throw NullPointerException.
		if (storeActivity != null) {
			onStoreInfoSuccess(responseInfo);
			return;
		}
		activity.hideTopBar();
		String json = responseInfo.result;
		if (JsonHelper.isSuccess(json)) {
			SearchData searchData = JsonHelper.fromJson(json, SearchData.class);
			// A null or empty storeInfoList shows the empty view and leaves stores as it was.
			if (searchData.storeInfoList != null && searchData.storeInfoList.size() > 0) {
				// The list is refilled in place rather than reassigned, then the adapter is
				// notified to redraw.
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
		if (storeActivity != null) {
			storeActivity.showEmptyViewWithListener(new StoreSearchRetryListener2(this));
			return;
		}
		// The retry listener receives this callback so it can read activity and keyword.
		activity.showErrorView(new RetrySearchListener(this));
	}

    private void onStoreInfoSuccess(ResponseInfo<String> responseInfo) {
        storeActivity.hideTopBar();
        String ret = responseInfo.result;
        if (JsonHelper.isSuccess(ret)) {
            SearchData data = JsonHelper.fromJson(ret, SearchData.class);
            if(data.storeInfoList != null && data.storeInfoList.size() > 0) {
                storeActivity.storeList.clear();
                for (StoreInfoList item: data.storeInfoList) {
                    // Each loaded store is compared with each chosen one by storeId, so 50 loaded
                    // stores and 3 chosen make 150 comparisons. A store that matches nothing keeps
                    // whatever selected flag it was parsed with.
                    for (StoreInfoList selected: storeActivity.searchResults) {
                        if(selected.storeId.equals(item.storeId)) {
                            item.setSelected(true);
                        }
                    }
                }
                // Flags are set before addAll, so the first redraw already shows the selections.
                storeActivity.storeList.addAll(data.storeInfoList);
                storeActivity.storeAdapter.notifyDataSetChanged();
            } else {
                // The load branch shows the default error view for empty or unsuccessful data,
                // where the search branch shows the empty view.
                storeActivity.showDefaultErrorView();
            }
        } else {
            storeActivity.showDefaultErrorView();
        }
    }
}
