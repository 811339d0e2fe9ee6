/*
 * Handles the response to the first employee-list request of MoreStoreEmployeeListActivity. On
 * success it parses the JSON, appends any employees to the activity's list, refreshes the adapter
 * and decides whether the list may load more. An unsuccessful response turns paging off. A network
 * failure shows an empty view whose retry calls loadEmployees again.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.order.entity.StoreEmployeeListData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class StoreEmployeeLoadCallback extends RequestCallBack<String>{
    final MoreStoreEmployeeListActivity activity;

    StoreEmployeeLoadCallback(MoreStoreEmployeeListActivity tmpActivity){
        this.activity = tmpActivity;
    }
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String response = responseInfo.result;
        // The top bar is hidden for every delivered response, before the result is checked.
        activity.hideTopBar();
        if (JsonHelper.isSuccess(response)) {
            StoreEmployeeListData data = JsonHelper.fromJson(response, StoreEmployeeListData.class);

            if (data.storeEmployeeList != null && data.storeEmployeeList.size() > 0) {
                // New employees are appended rather than replacing the list, so employees must be
                // empty before the first load to avoid duplicates.
                activity.employees.addAll(data.storeEmployeeList);
                activity.adapter.notifyDataSetChanged();
            }
            // The refresh indicator is ended whether or not any rows came back.
            activity.listView.onRefreshComplete();
            // A page of exactly 20 takes the enableLoadMore() branch. A shorter page, or a missing one, takes
            // disableLoadMore(). StoreEmployeeMoreCallback steps offset by the same 20.
            if (data.storeEmployeeList != null && data.storeEmployeeList.size() == 20) {
                activity.listView.enableLoadMore();
            } else {
                activity.listView.disableLoadMore();
            }
        } else {
            activity.listView.disableLoadMore();
            activity.listView.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // A failed request turns off load-more and replaces the list with an empty view that
        // carries RetryClickListener2.
        activity.listView.disableLoadMore();
        activity.showEmptyViewWithListener(new RetryClickListener2(this));
    }
}
