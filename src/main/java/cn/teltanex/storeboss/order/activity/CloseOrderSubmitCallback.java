/*
 * Handles the server reply to a close-order application submit: a success body shows a toast, sets
 * RESULT_OK and finishes the activity, while any other body shows the server's message and keeps
 * the screen open.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.Activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CloseOrderSubmitCallback extends RequestCallBack<String> {
    final CloseOrderApplyActivity activity;

    CloseOrderSubmitCallback(CloseOrderApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String s = responseInfo.result;
        if (JsonHelper.isSuccess(s)) {
            ToastUtils.showShort("提交成功");
            // The result is set before finish so it travels back with the finishing activity.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            ToastUtils.showShort(JsonHelper.getMsg(s));
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // A transport failure only shows a retry toast; the activity stays open so the user can
        // submit again.
        ToastUtils.showShort("操作失败，请重试");
    }
}
