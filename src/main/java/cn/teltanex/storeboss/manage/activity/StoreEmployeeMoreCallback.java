/*
 * Handles each follow-up page of the employee list. A successful page is appended to the
 * activity's employees, and the load-more state is set from the page size. An unsuccessful
 * response or a network failure turns load-more off and steps activity.offset back by 20, the page
 * size used here.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.order.entity.StoreEmployeeListData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class StoreEmployeeMoreCallback extends RequestCallBack<String> {
    final MoreStoreEmployeeListActivity activity;

    StoreEmployeeMoreCallback(MoreStoreEmployeeListActivity tmpActivity){
        this.activity = tmpActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String response = responseInfo.result;

        // When the success check fails, this path shows a short toast instead of an error view.
        if (JsonHelper.isSuccess(response)) {
            StoreEmployeeListData data = JsonHelper.fromJson(response, StoreEmployeeListData.class);

            if (data.storeEmployeeList != null && data.storeEmployeeList.size() > 0) {
                activity.employees.addAll(data.storeEmployeeList);
                activity.adapter.notifyDataSetChanged();
            }
            activity.listView.onRefreshComplete();
            // This uses the same page-size rule as the first load: exactly 20 takes enableLoadMore() and
            // anything else takes disableLoadMore().
            if (data.storeEmployeeList != null && data.storeEmployeeList.size() == 20) {
                activity.listView.enableLoadMore();
            } else {
                activity.listView.disableLoadMore();
            }
        } else {
            activity.listView.disableLoadMore();
            // For example, an offset of 40 drops back to 20.
            activity.offset = activity.offset - 20;
            ToastUtils.showShort("没有更多内容");

            activity.listView.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // The network-failure path also ends the refresh indicator and steps the offset back, but
        // it shows no toast.
        activity.listView.disableLoadMore();
        activity.listView.onRefreshComplete();
        activity.offset = activity.offset - 20;
    }
}
