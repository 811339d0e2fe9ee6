/*
 * Handles the reply to a cart delete request started by DeleteGoodsClickListener; the loading
 * dialog is dismissed on both success and failure.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DeleteGoodsCallback extends RequestCallBack<String> {

    final DeleteGoodsClickListener parent; // 显式保存外部类引用

    DeleteGoodsCallback(final DeleteGoodsClickListener parent) { // 构造方法注入
        this.parent = parent;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        String result = responseInfo.result;
        if (JsonHelper.isSuccess(result)) {
            // The row is removed by the index stored in the parent listener, and only when
            // JsonHelper.isSuccess passes. Other replies and failures leave goodsList unchanged
            // and show no message.
            parent.activity.goodsList.remove(parent.position);
            parent.activity.goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
    }
}
