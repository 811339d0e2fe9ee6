/*
 * Handles the response to a create-order request started from CGoodsListActivity. A success result
 * opens CCreatOrderActivity. A rejected result or a network failure closes the loading dialog and
 * shows a failure toast.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class CreateOrderCallback extends RequestCallBack<String> {
    private final CGoodsListActivity activity;

    CreateOrderCallback(CGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String response = responseInfo.result;
        if (JsonHelper.isSuccess(response)) {
            // The Intent is built from activity.activity, which serves as the Context, while
            // startActivity is called on the list activity itself.
            Intent intent = new Intent(activity.activity, CCreatOrderActivity.class);
            activity.startActivity(intent);
        } else {
            LoadingDialog.dismissInstance();
            ToastUtils.showShort("操作失败");
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("操作失败");
    }
}
