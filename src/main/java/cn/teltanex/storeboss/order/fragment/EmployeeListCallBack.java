/*
 * Loads the store's employee list into StoreOrderListBySalesFragment. onStart switches the
 * fragment to its content view, onSuccess hides the overlay and branches on the reply's code, and
 * onFailure shows a retry view whose listener reruns the fragment's initData. On code "0" the
 * fragment's employees list is refilled in place and a new MoreEmployeeAdapter over it is set on
 * the list view. SalesItemClickListener later reads rows from that same list by position.
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.adapter.MoreEmployeeAdapter;
import cn.teltanex.storeboss.order.entity.StoreEmployeeListData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class EmployeeListCallBack extends RequestCallBack<String> {
    final StoreOrderListBySalesFragment fragment;

    @Override
    public void onStart() {
        super.onStart();
        fragment.showContent();
    }

    @Override
    public void onSuccess(ResponseInfo responseinfo) {
        fragment.hideOverlay();
        String s = responseinfo.result.toString();
        // Codes other than "0", "1" and "7" reach default and change nothing beyond hiding the
        // overlay.
        switch (JsonHelper.getCode(s)) {
            case "0": {
                StoreEmployeeListData data = JsonHelper.fromJson(s, StoreEmployeeListData.class);
                if (data == null) {
                    fragment.showDefaultError();
                    break;
                }
                // Clearing and refilling the same list object keeps SalesItemClickListener's
                // position lookups in step with the rows the new adapter shows.
                fragment.employees.clear();
                fragment.employees.addAll(data.getStoreEmployeeList());
                fragment.adapter = new MoreEmployeeAdapter(fragment.context, fragment.employees, Boolean.valueOf(false), Boolean.valueOf(true), Boolean.valueOf(false));
                fragment.listView.setAdapter(fragment.adapter);
                break;
            }
            case "1":
                ToastUtils.showShort("参数错误");
                fragment.showDefaultError();
                break;
            case "7":
                ToastUtils.showShort("暂无数据");
                fragment.showDefaultError();
                break;
            default:
                break;
        }
    }

    EmployeeListCallBack(StoreOrderListBySalesFragment storeorderlistbysalesfragment) {
        super();
        fragment = storeorderlistbysalesfragment;
    }

    @Override
    public void onFailure(HttpException httpexception, String s) {
        fragment.hideOverlay();
        // The retry listener holds this callback only to reach its fragment.
        fragment.showEmptyWithRetry(new RetryEmployeeListListener(this));
    }
}
