/*
 * Handles the response to the request that ShieldCancelClickListener sends. When
 * JsonHelper.isSuccess accepts the body, it toasts success and passes the author's uid to
 * removeByUid on the adapter's context; otherwise it toasts a failure. The loading dialog opened
 * before the request is dismissed on every path.
 */
package cn.teltanex.storeboss.message.adapter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class ShieldCancelCallback extends RequestCallBack<String> {
    final ShieldCancelClickListener clickListener;

    ShieldCancelCallback(ShieldCancelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A network failure only toasts, and the list is left as it was.
        ToastUtils.showShort("网络出错，取消失败");
        LoadingDialog.dismissInstance();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // A reply that arrives but is not judged a success lands in the else branch, with the list
        // unchanged.
        if (JsonHelper.isSuccess((String) responseInfo.result)) {
            ToastUtils.showShort("取消成功");
            this.clickListener.adapter.context.removeByUid(this.clickListener.entity.getUid());
        } else {
            ToastUtils.showShort("取消失败");
        }
        LoadingDialog.dismissInstance();
    }
}
