/*
 * Handles the first load of an order detail. On a success reply, the body is parsed into
 * COrderDetailEntityData, stored in detailData, and its orderInfo is shown. A failed reply shows
 * the default error view and the server's message. A network failure shows the empty view and a
 * network-error toast.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.COrderDetailEntityData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class OrderDetailLoadCallback extends RequestCallBack<String> {
    final COrderDetailActivity activity;

    OrderDetailLoadCallback(COrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String body = responseInfo.result;
        // Runs for every server reply, before the body is checked.
        activity.hideTopBar();
        if (JsonHelper.isSuccess(body)) {
            activity.detailData = JsonHelper.fromJson(body,
                    COrderDetailEntityData.class);
            // A success body that parses to null, or has no orderInfo, still replaces detailData
            // but shows nothing and no error view.
            if (activity.detailData != null && activity.detailData.orderInfo != null) {
                activity.showOrderDetail(activity.detailData.orderInfo);
            }
        } else {
            activity.showDefaultErrorView();
            ToastUtils.showShort(JsonHelper.getMsg(body));
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.showEmptyView();
        ToastUtils.showShort("网络错误");
    }
}
