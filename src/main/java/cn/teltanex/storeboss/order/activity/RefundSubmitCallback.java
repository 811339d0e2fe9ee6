/*
 * Handles the refund-submission response on DDGOrderDetailActivity after dismissing the loading
 * dialog. A success result toasts, sets refundText to "审核中" (under review) without underline, sets
 * payTypeText to refunding and sets hasOrderChanged. An error result toasts the server message,
 * and a transport failure toasts a network-problem message.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class RefundSubmitCallback extends RequestCallBack<String> {
    final DDGOrderDetailActivity activity;

    RefundSubmitCallback(DDGOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        String result = responseInfo.result;
        if (JsonHelper.isSuccess(result)) {
            ToastUtils.showShort("退款提交成功");
            this.activity.refundText.setText("审核中");
            this.activity.refundText.getPaint().setFlags(0);
            this.activity.payTypeText.setText("退款中");
            // This makes OrderDetailBackClickListener2 return this order's id instead of an empty
            // string.
            this.activity.hasOrderChanged = true;
        } else {
            ToastUtils.showShort(JsonHelper.getMsg(result));
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，请检查网络连接！");
    }
}
