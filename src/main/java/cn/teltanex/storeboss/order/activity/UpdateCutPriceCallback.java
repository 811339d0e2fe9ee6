/*
 * Applies a changed cut price to one cart row once the server accepts it. On a success result it
 * stores cutPrice in the CartList at index, redraws the list and calls refreshOrder. An error
 * result or a transport failure only dismisses the loading dialog, so the stored row keeps its old
 * value.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.CartList;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class UpdateCutPriceCallback extends RequestCallBack<String> {
    final String cutPrice;
    final int index;
    final ConfirmOrderActivity activity;

    UpdateCutPriceCallback(ConfirmOrderActivity activity, int index, String cutPrice) {
        this.activity = activity;
        this.index = index;
        this.cutPrice = cutPrice;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(responseInfo.result)) {
            ((CartList)this.activity.cartList.get(this.index)).setGoodsCutPrice(this.cutPrice);
            this.activity.adapter.notifyDataSetChanged();
            this.activity.refreshOrder();
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
    }
}
