/*
 * Refreshes an order detail in the background. It sets hasChanged and redraws only when the
 * fetched orderStatus or returnState differs from the stored detailData. Error replies and network
 * failures are silent.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.COrderDetailEntityData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class OrderDetailRefreshCallback extends RequestCallBack<String> {
    final COrderDetailActivity activity;

    OrderDetailRefreshCallback(COrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String body = responseInfo.result;
        if (JsonHelper.isSuccess(body)) {
            COrderDetailEntityData temp = JsonHelper.fromJson(body,
                    COrderDetailEntityData.class);
            // Needs both the fresh and the stored orderInfo; before any successful load, nothing
            // is compared.
            if (temp != null && temp.orderInfo != null && activity.detailData != null
                    && activity.detailData.orderInfo != null) {
                // equals is called on the fresh values, so a null orderStatus or returnState in
                // the reply throws. E.g. stored "20" and fresh "40" redraws the screen, while
                // equal values do nothing.
                if (!temp.orderInfo.orderStatus
                        .equals(activity.detailData.orderInfo.orderStatus)
                        || !temp.orderInfo.returnState
                        .equals(activity.detailData.orderInfo.returnState)) {
                    activity.hasChanged = true;
                    // detailData is not replaced by temp. Later refreshes keep comparing against
                    // the first loaded values and redraw each time while they differ.
                    activity.showOrderDetail(temp.orderInfo);
                }
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
