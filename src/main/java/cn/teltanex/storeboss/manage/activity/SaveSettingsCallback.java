/*
 * Handles the reply to a settings save: the loading dialog is dismissed in every case, and the
 * activity finishes only when JsonHelper reports success.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class SaveSettingsCallback extends RequestCallBack<String> {
    final OrdersAcceptedSettingActivity activity;

    SaveSettingsCallback(OrdersAcceptedSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(responseInfo.result)) {
            ToastUtils.showShort("保存成功");
            activity.finish();
        } else {
            // On a failed reply the activity stays open with its edits and its dirty flag, so the
            // user can try saving again.
            ToastUtils.showShort("请求失败，请重试");
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        // A transport failure is reported with the same toast as a failed reply.
        ToastUtils.showShort("请求失败，请重试");
    }
}
