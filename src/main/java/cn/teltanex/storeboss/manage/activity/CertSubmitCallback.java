/*
 * Handles the reply to submitting the certificate list by closing the loading dialog first. On
 * success it reloads the certificates from the server and shows a success toast; otherwise it
 * shows a failure toast.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CertSubmitCallback extends RequestCallBack<String> {
    final StoreQualificationActivity activity;

    CertSubmitCallback(StoreQualificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        String result = info.result;
        // The dialog is dismissed before the result is checked, so it closes on both success and
        // failure replies.
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(result)) {
            activity.loadCerts();
            ToastUtils.showShort("上传成功");
        } else {
            ToastUtils.showShort("上传失败");
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("上传失败");
    }
}
