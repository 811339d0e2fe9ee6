/*
 * Handles the response to a cart quantity change on YBConfirmOrderActivity, dismissing the loading
 * dialog first in every outcome. On success it writes the new drugNum to the cart entry at
 * position, refreshes the adapter and calls refreshConfirmOrder. On a failure result or a network
 * error it only refreshes the adapter and shows a toast.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 修改购物车数量请求回调
 */
class UpdateCartNumCallback extends RequestCallBack<String> {
    final YBConfirmOrderActivity activity;
    final int position;
    final String drugNum;

    UpdateCartNumCallback(YBConfirmOrderActivity activity, int position, String drugNum) {
        this.activity = activity;
        this.position = position;
        this.drugNum = drugNum;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LoadingDialog.dismissInstance();
        String result = info.result;
        if (JsonHelper.isSuccess(result)) {
            // cartList takes the new quantity only after the server reports success, so it never
            // holds an unconfirmed value from this request.
            activity.cartList.get(position).setDrugNum(drugNum);
            activity.adapter.notifyDataSetChanged();
            activity.refreshConfirmOrder();
        } else {
            // The adapter is refreshed on failure too, so the row redraws from cartList, which
            // still holds the previous drugNum.
            activity.adapter.notifyDataSetChanged();
            ToastUtils.showShort("操作失败");
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        // This refresh matches the failure-result branch: the row redraws from the unchanged
        // cartList value.
        activity.adapter.notifyDataSetChanged();
        ToastUtils.showShort("操作失败");
    }
}
