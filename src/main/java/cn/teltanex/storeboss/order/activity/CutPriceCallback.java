/*
 * Handles the reply to a price-cut request for one cart row of BConfirmOrderActivity. On success
 * it stores the new price in that row, then refreshes the list and the order totals. Otherwise it
 * shows the server's message.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.CartList;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class CutPriceCallback extends RequestCallBack<String> {
    final BConfirmOrderActivity activity;
    /**
     * Index into the activity's cartList of the row being repriced. It must still point at that
     * row when the reply arrives.
     */
    final int position;
    final String price;

    CutPriceCallback(BConfirmOrderActivity activity, int position, String price) {
        this.activity = activity;
        this.position = position;
        this.price = price;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LoadingDialog.dismissInstance();
        String result = info.result;
        if (JsonHelper.isSuccess(result)) {
            ((CartList) activity.cartList.get(this.position)).setGoodsCutPrice(this.price);
            // The adapter is notified first and the order data is refreshed after, so the list
            // shows the new price as the totals reload.
            activity.cartAdapter.notifyDataSetChanged();
            activity.refreshOrderData();
        } else {
            ToastUtils.showShort(JsonHelper.getMsg(result));
        }
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        // A network failure only closes the dialog: the row keeps its old price and no message is
        // shown.
        LoadingDialog.dismissInstance();
    }
}
