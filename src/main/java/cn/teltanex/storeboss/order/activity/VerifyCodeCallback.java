/*
 * Handles the response to a verification-code request made by SendVerifyCodeListener, acting on
 * the code returned in the result.
 */
package cn.teltanex.storeboss.order.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class VerifyCodeCallback extends RequestCallBack<String> {
    private final SendVerifyCodeListener owner;

    VerifyCodeCallback(SendVerifyCodeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        LoadingDialog.dismissInstance();
        // The phone number is copied from the first input before the code is checked, so it is
        // recorded whatever code comes back.
        owner.activity.phoneNumber = owner.activity.etFirstInput.getText().toString();
        // Codes other than "0", "13" and "6" fall through the switch with no toast.
        switch (JsonHelper.getCode(result)) {
            case "0":
                ToastUtils.showShort("验证码已下发，请注意查收！");
                // Code "0" starts a countdown of 60 × 1000 = 60000 ms with a 1000 ms step, stored
                // on the activity.
                owner.activity.codeTimer = new VerifyCodeTimer (owner.activity, 60 * 1000, 1000);
                owner.activity.codeTimer.start();
                break;
            case "13":
                ToastUtils.showShort("手机号码不合法");
                break;
            case "6":
                ToastUtils.showShort("验证码发送失败！");
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，提交失败");
    }
}
