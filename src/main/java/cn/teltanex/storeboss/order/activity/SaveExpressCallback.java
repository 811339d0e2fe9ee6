/*
 * Handles the reply to saving express details from CSaveExpressInfoActivity, dismissing the
 * loading dialog first on every path.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class SaveExpressCallback extends RequestCallBack<String> {
    final CSaveExpressInfoActivity activity;

    SaveExpressCallback(CSaveExpressInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        LoadingDialog.dismissInstance();
        // On success a toast confirms the save and the activity finishes. On a server error the
        // screen stays open, shows the message from JsonHelper.getMsg, and the entries can be
        // corrected and sent again.
        if (JsonHelper.isSuccess(result)) {
            ToastUtils.showShort("录入成功");
            this.activity.finish();
        } else {
            ToastUtils.showShort(JsonHelper.getMsg(result));
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // Transport failures leave the entered data on screen and show a fixed network-error
        // toast.
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络错误");
    }
}
