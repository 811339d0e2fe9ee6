/*
 * Handles the request for the store's sales clerks. onStart switches the screen to the content
 * view. On success, the response code picks the outcome: "0" keeps only clerks whose onLine is
 * "1", refills the activity's clerkList and binds a new SalesClerkAdapter to it, while "7" and "1"
 * show a toast and the error view. Any other code changes nothing on screen. A transport failure
 * hides the top bar and shows a retry view whose click calls loadData.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.SalesClerk;
import cn.teltanex.storeboss.order.entity.SalesClerkData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

// 获取销售店员列表
class SalesClerkCallback extends RequestCallBack<String> {

    final DistributeOrderActivity activity;

    SalesClerkCallback(DistributeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();

        activity.showContentView();
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        activity.hideTopBar();
        SalesClerkData data = null;
        String result = arg0.result.toString();
        switch (JsonHelper.getCode(result)) {
            case "0":
                // Code "0" expects the body to parse and carry an employee list, because the loop
                // below reads getStoreEmployeeList directly.
                data = JsonHelper.fromJson(result, SalesClerkData.class);
                // 只保留在线店员
                List<SalesClerk> clerkList = new ArrayList<>();
                for (SalesClerk salesClerk : data.getStoreEmployeeList()) {
                    // Offline clerks are dropped: of 5 clerks with 2 online, 2 rows are shown.
                    if ("1".equals(salesClerk.onLine)) {
                        clerkList.add(salesClerk);
                    }
                }
                // 加入列表并刷新
                activity.clerkList.clear();
                activity.clerkList.addAll(clerkList);
                activity.adapter = new SalesClerkAdapter(activity, activity.clerkList);
                activity.clerkListView.setAdapter(activity.adapter);
                break;
            case "7"://暂无柜员
                ToastUtils.showShort("暂无数据");
                activity.showDefaultErrorView();
                break;
            case "1":
                ToastUtils.showShort("参数错误");
                activity.showDefaultErrorView();
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.hideTopBar();
        // 请求失败，点击重试
        activity.showEmptyViewWithListener(new SalesRetryClickListener(this));
    }
}
