/*
 * Loads close-order detail into CloseOrderDetailActivity. A success result that parses to data is
 * shown through showDetail. A null parse, code "39" and any other error code all fall back to the
 * default error view. A transport failure instead shows an empty view whose RetryLoadClickListener
 * calls loadDetail again.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.CloseOrderData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CloseOrderDetailLoadCallback extends RequestCallBack<String> {
    final CloseOrderDetailActivity activity;

    CloseOrderDetailLoadCallback(CloseOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        this.activity.hideTopBar();
        String result = responseInfo.result;
        if (JsonHelper.isSuccess(result)) {
            CloseOrderData data = JsonHelper.fromJson(result, CloseOrderData.class);
            if (data == null) {
                this.activity.showDefaultErrorView();
            } else {
                this.activity.showDetail(data);
            }
        } else if (JsonHelper.getCode(result).equals("39")) {
            this.activity.showDefaultErrorView();
            // Only code "39" adds a toast on top of the error view, telling the user the order was
            // already reviewed and to go back to the order list.
            ToastUtils.showShort("订单已审核，请返回订单列表查看");
        } else {
            this.activity.showDefaultErrorView();
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.activity.showEmptyViewWithListener(new RetryLoadClickListener(this));
    }
}
