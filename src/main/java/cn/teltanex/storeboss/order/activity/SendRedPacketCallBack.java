/*
 * Handles the red packet send request made by submitRefund. On success it sets the activity's
 * submitted flag, which makes SendRedPacketClickListener refuse a second send. Every outcome first
 * closes the shared LoadingDialog.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class SendRedPacketCallBack extends RequestCallBack<String> {
    final ReturnMoneyStatusActivity activity;

    SendRedPacketCallBack(ReturnMoneyStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String json = responseInfo.result;
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(json)) {
            // Only set on a success reply, so after a failure the user can send again.
            activity.submitted = true;
            ToastUtils.showShort(JsonHelper.getMsg(json));
        } else {
            // A non-success reply shows a fixed "send failed, please resend" message, not the
            // server's text.
            ToastUtils.showShort("发送失败，请重新发送");
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好请重试");
    }
}
