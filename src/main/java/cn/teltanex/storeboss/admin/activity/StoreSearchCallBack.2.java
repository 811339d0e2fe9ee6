package cn.teltanex.storeboss.admin.activity;

import cn.teltanex.storeboss.admin.entity.SearchData;
import cn.teltanex.storeboss.admin.entity.StoreInfoList;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Handles the store search result for SearchStorePromotionActivity and carries over which stores
 * are already chosen.
 */
class StoreSearchCallBack extends RequestCallBack<String> {

    final SearchStorePromotionActivity activity;

    StoreSearchCallBack(SearchStorePromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.hideTopBar();
        String ret = responseInfo.result;
        if (JsonHelper.isSuccess(ret)) {
            SearchData data = JsonHelper.fromJson(ret, SearchData.class);
            // Only a non-empty list replaces storeList; a null or empty list shows the error view
            // and leaves the old rows in place.
            if(data.storeInfoList != null && data.storeInfoList.size() > 0) {
                activity.storeList.clear();
                for (StoreInfoList item: data.storeInfoList) {
                    // Marks a returned store as selected when its storeId matches one already in
                    // searchResults, so its checkbox stays ticked after a new search.
                    for (StoreInfoList selected: activity.searchResults) {
                        if(selected.storeId.equals(item.storeId)) {
                            item.setSelected(true);
                        }
                    }
                }
                activity.storeList.addAll(data.storeInfoList);
                activity.storeAdapter.notifyDataSetChanged();
            } else {
                activity.showDefaultErrorView();
            }
        } else {
            activity.showDefaultErrorView();
        }
    }

    @Override
    public void onFailure(HttpException ex, String msg) {
        // On network failure, clicking the empty view runs loadStoreInfo again.
        activity.showEmptyViewWithListener(new StoreSearchRetryListener2(this));
    }
}
