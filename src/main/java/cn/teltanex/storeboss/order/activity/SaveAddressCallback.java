/*
 * Handles the save-address reply for CEditAddressActivity, closing the loading dialog first in
 * every outcome. A success reply shows the success dialog. A rejected reply toasts the server's
 * message, and a network failure shows a generic retry toast, so the form stays open for another
 * try.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 保存地址回调
 */
class SaveAddressCallback extends RequestCallBack<String> {
    final CEditAddressActivity activity;

    SaveAddressCallback(CEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(result)) {
            // 显示成功对话框并跳转
            activity.showSuccessDialog();
        } else {
            ToastUtils.showShort(JsonHelper.getMsg(result));
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好请重试");
    }
}
