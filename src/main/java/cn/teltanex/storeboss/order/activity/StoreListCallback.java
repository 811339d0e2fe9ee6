/*
 * Handles the store-list response for CSelectStoreActivity. The loading dialog is dismissed first
 * on both success and failure. A successful response with at least one store fills the activity's
 * list view with a StoreListAdapter and attaches a StoreItemClickListener. A failed status, a null
 * parse or an empty list shows the default error view, while a network failure shows the empty
 * view and a toast.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.CStoreList;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class StoreListCallback extends RequestCallBack<String> {
    final CSelectStoreActivity activity;
    
    StoreListCallback(CSelectStoreActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(ResponseInfo<String> info) {
        final String result = info.result;
        LoadingDialog.dismissInstance();
        if(JsonHelper.isSuccess(result)) {
            CStoreList storeList = JsonHelper.fromJson(result, CStoreList.class);
            if(storeList != null && storeList.storeList != null && storeList.storeList.size() > 0) {
                activity.hideTopBar();
                StoreListAdapter adapter = new StoreListAdapter(activity, storeList.storeList);
                activity.listView.setAdapter(adapter);
                // The click listener receives the same storeList object the adapter displays, so a
                // row position picks the matching store. The two must be rebuilt together.
                activity.listView.setOnItemClickListener(new StoreItemClickListener(this, storeList));
            } else {
                activity.showDefaultErrorView();
            }           
        } else {
            activity.showDefaultErrorView();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        activity.showEmptyView();
        ToastUtils.showShort("网络错误");
    }
}
