/*
 * Handles the order list reply for SalesOrderListActivity. Only code 0 is acted on, and even then
 * only the second tab's title changes. Other codes are ignored, and failures are only logged.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.StoreOrderList;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;

class OrderListCallback extends RequestCallBack<String> {

    final SalesOrderListActivity activity; // 显式保存外部类引用

    OrderListCallback(final SalesOrderListActivity activity) { // 构造方法注入
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The loading state ends on every successful response, before the code is checked.
        activity.hideTopBar();
        String result = responseInfo.result;
        LogUtils.w("result: " + result);
        String code = JsonHelper.getCode(result);
        switch (code) {
            case "0":
                StoreOrderList storeOrderList = JsonHelper.fromJson(result, StoreOrderList.class);
                if (storeOrderList != null) {
                    // The count is the size of the parsed order list; when it is zero the title is
                    // left as it was. Example: 3 orders make the title tabTitles[1] followed by
                    // (3), and then tabStrip redraws.
                    int number = storeOrderList.getOrderList().size();
                    if (number != 0) {
                        // Index 1 is used for both tabData and tabTitles, so they must describe
                        // the same tab.
                        HashMap map = activity.tabData.get(1);
                        map.put("channel_title", activity.tabTitles[1] + "(" + number + ")");
                        activity.tabStrip.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LogUtils.e("error: " + e.toString());
    }
}
