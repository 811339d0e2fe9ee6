/*
 * Handles the HTTP response that loads order-confirmation data into a BConfirmOrderActivity. A
 * success result clears the activity's cart list and shows the parsed data. An error result shows
 * an error view, and a transport failure shows an empty view; each view gets a click listener
 * holding this callback.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.ConfirmOrderData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class BConfirmOrderLoadCallback extends RequestCallBack<String> {
    final BConfirmOrderActivity activity;

    BConfirmOrderLoadCallback(BConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The top bar is hidden on every server response, success or error, but not on a transport
        // failure.
        this.activity.hideTopBar();
        String result = responseInfo.result;
        if (JsonHelper.isSuccess(result)) {
            this.activity.cartList.clear();
            ConfirmOrderData data = JsonHelper.fromJson(result, ConfirmOrderData.class);
            this.activity.showOrderData(data);
        } else {
            this.activity.showErrorView(new ToolbarClickListener(this));
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.activity.showEmptyViewWithListener(new ReloadClickListener2(this));
    }
}
