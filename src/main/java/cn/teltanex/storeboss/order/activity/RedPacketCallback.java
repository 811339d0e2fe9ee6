/*
 * Handles the response to a red-packet send request from CEditAddressActivity. The loading dialog
 * is closed on both outcomes. A success shows a sent toast, and a rejected result shows the
 * message that JsonHelper.getMsg reads from the response.
 */
package cn.teltanex.storeboss.order.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class RedPacketCallback extends RequestCallBack<String> {
    private final CEditAddressActivity activity;

    RedPacketCallback(CEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(result)) {
            ToastUtils.showShort("红包已发送");
        } else {
            ToastUtils.showShort(JsonHelper.getMsg(result));
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        // A network failure returns no server message, so a fixed retry toast is shown instead.
        ToastUtils.showShort("网络不好请重试");
    }
}
