/*
 * Reacts to a clear-cart request from CCreatOrderActivity. On success it empties the pending drug
 * updates and reloads the confirmation data. A rejected reply or a network failure instead closes
 * the loading dialog, refreshes the list and shows a failure toast.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 清空购物车回调
 */
class ClearCartCallback extends RequestCallBack<String> {

    final CCreatOrderActivity activity;

    ClearCartCallback(CCreatOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (JsonHelper.isSuccess(responseInfo.result)) {
            // The loading dialog stays open on this path and is left for the reload that follows.
            activity.drugUpdates.clear();
            activity.loadConfirmOrder();
        } else {
            LoadingDialog.dismissInstance();
            activity.adapter.notifyDataSetChanged();
            ToastUtils.showShort("操作失败");
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        activity.adapter.notifyDataSetChanged();
        ToastUtils.showShort("操作失败");
    }
}
