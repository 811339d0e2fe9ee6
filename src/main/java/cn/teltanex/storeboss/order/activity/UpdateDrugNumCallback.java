/*
 * Applies a changed drug quantity to one cart row once the server accepts it, then redraws the
 * list and calls refreshOrder. An error result or a transport failure redraws the list and toasts
 * "操作失败" (operation failed), leaving the stored quantity unchanged.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.CartList;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class UpdateDrugNumCallback extends RequestCallBack<String> {
    final String drugNum;
    final int index;
    final ConfirmOrderActivity activity;

    UpdateDrugNumCallback(ConfirmOrderActivity activity, int index, String drugNum) {
        this.activity = activity;
        this.index = index;
        this.drugNum = drugNum;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(responseInfo.result)) {
            ((CartList)this.activity.cartList.get(this.index)).setDrugNum(this.drugNum);
            this.activity.adapter.notifyDataSetChanged();
            this.activity.refreshOrder();
        } else {
            // Redrawing without updating the row makes the list show the stored drugNum again
            // instead of whatever the row displayed before the request.
            this.activity.adapter.notifyDataSetChanged();
            ToastUtils.showShort("操作失败");
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        this.activity.adapter.notifyDataSetChanged();
        ToastUtils.showShort("操作失败");
    }
}
