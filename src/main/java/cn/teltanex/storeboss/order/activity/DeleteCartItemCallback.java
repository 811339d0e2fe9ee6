/*
 * Completes a cart-item deletion started by DeleteCartItemListener. The loading dialog is closed
 * in every case, and only a success reply makes the owning activity reload its confirmation data.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 删除购物车项回调
 */
class DeleteCartItemCallback extends RequestCallBack<String> {
    final DeleteCartItemListener owner;

    DeleteCartItemCallback(DeleteCartItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        // A rejected reply gives no toast, and the list stays as it was.
        if (JsonHelper.isSuccess(responseInfo.result)) {
            owner.activity.loadConfirmOrder();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
    }
}
