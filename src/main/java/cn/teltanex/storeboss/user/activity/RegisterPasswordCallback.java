/*
 * Handles the register reply for PasswordSubmitClickListener, first closing the loading dialog. On
 * code 0 it parses the user info and stores the new uid through the activity's setTempUserId. It
 * then opens RegisterSuccessActivity. Any other code shows a generic data-error toast.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Intent;

import cn.teltanex.storeboss.user.entity.UserInfoData;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

/**
 * Callback for password registration API response
 */
class RegisterPasswordCallback extends RequestCallBack<String> {

    final PasswordSubmitClickListener listener;

    RegisterPasswordCallback(PasswordSubmitClickListener passwordSubmitClickListener) {
        this.listener = passwordSubmitClickListener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String resultJson = responseInfo.result;
        LoadingDialog.dismissInstance();

        switch (JsonHelper.getCode(resultJson)) {
            case "0":
                // The uid is saved before the success screen is started, so it is already set when
                // RegisterSuccessActivity runs.
                UserInfoData userInfoData = JsonHelper.fromJson(resultJson, UserInfoData.class);
                listener.activity.setTempUserId(userInfoData.userInfo.uid);
                listener.activity.startActivity(new Intent(listener.activity.context, RegisterSuccessActivity.class));
                break;
            default:
                ToastUtils.showShort("数据错误");
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // A network failure gets its own toast, separate from the one for server error codes.
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络错误");
    }
}
