/*
 * Handles the response to the registration request sent from EmployeeAddYaoDian. A loading dialog
 * is shown when the request starts and is dismissed on success or failure. On code "0" it opens
 * RegisterProgressActivity with the text of userNameInput as the "name" extra. Codes "1" and "6"
 * show error toasts.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class RegisterRequestCallback extends RequestCallBack<String> {
    RegisterRequestCallback(EmployeeAddYaoDian activity) {
        this.activity = activity;
    }

    final EmployeeAddYaoDian activity;

    @Override
    public void onStart() {
        super.onStart();
        LoadingDialog.showDefault(activity.context);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        String result = responseInfo.result;
        LogUtils.e("result: " + result);
        // Any other code leaves the screen as it is, with no message.
        switch (JsonHelper.getCode(result)) {
            case "0":
                Intent intent = new Intent(activity.context, RegisterProgressActivity.class);
                // The name is read from the input field when the response arrives, so it includes
                // any edits made while the request was pending.
                intent.putExtra("name", activity.userNameInput.getText().toString());
                activity.startActivity(intent);
                break;
            case "1":
                ToastUtils.showShort("参数错误");
                break;
            case "6":
                ToastUtils.showShort("数据库操作失败");
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        // The error and message are neither logged nor shown; only a fixed toast appears.
        ToastUtils.showShort("网络不好，提交失败");
    }
}
