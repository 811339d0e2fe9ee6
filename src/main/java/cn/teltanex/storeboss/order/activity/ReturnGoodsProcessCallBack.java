/*
 * Loads the return-goods progress list for ReturnGoodsProcessActivity. A loading indicator shows
 * from request start until a reply or failure arrives. The code field of the reply decides whether
 * the activity's shared items list is replaced and its adapter notified, or an error view is
 * shown.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.ReturnGoodsProcessList;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class ReturnGoodsProcessCallBack extends RequestCallBack<String> {
    final ReturnGoodsProcessActivity activity;

    ReturnGoodsProcessCallBack(ReturnGoodsProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with hideLoading, which runs first in both onSuccess and onFailure, so the
        // indicator never outlives the request.
        activity.showLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.hideLoading();

        String json = responseInfo.result;
        LogUtils.w("result: " + json);
        switch(JsonHelper.getCode(json)){
            // items is cleared and refilled in place rather than reassigned, because the adapter
            // holds this same list. A null parse keeps the old rows.
            case "0": // 正常返回数据
                ReturnGoodsProcessList list = JsonHelper.fromJson(json, ReturnGoodsProcessList.class);
                if(list!=null){
                    activity.items.clear();
                    activity.items.addAll(list.getRefundStatus());
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            // No break: code "1" shows the parameter-error toast and then falls into "7" to show
            // the error view. Any other code changes nothing but the loading state.
            case "1":
                ToastUtils.showShort("参数错误");
            case "7":
                activity.showDefaultErrorView();
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.hideLoading();
        // A network failure shows the error view and asks the user to retry.
        activity.showDefaultErrorView();
        ToastUtils.showShort("网络不好，请重试");
        LogUtils.e("error: " + error.toString());
    }
}
