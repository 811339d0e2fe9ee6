/*
 * Handles the server reply to an add-sales-clerk request made from AddSalesClerkActivity. onStart
 * shows a loading dialog, and onSuccess and onFailure each dismiss it before doing anything else,
 * so the dialog closes whatever the outcome. On success the reply's code string selects a toast
 * message. Only code "0" closes the screen and reports RESULT_OK back to the caller.
 */
package cn.teltanex.storeboss.manage.activity;

import android.app.Activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class AddSalesClerkCallback extends RequestCallBack<String> {

    final AddSalesClerkActivity activity;

    AddSalesClerkCallback(AddSalesClerkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        LoadingDialog.showCancelable(activity.activity, false);
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        LoadingDialog.dismissInstance();
        String result = arg0.result;
        LogUtils.e("===" + JsonHelper.getCode(result));
        // Codes with no case here show no toast and leave the screen open. By this point the
        // dialog is already gone.
        switch (JsonHelper.getCode(result)) {
            case "0":
                ToastUtils.showShort("添加成功");
                // The result is set before finish so that it reaches whichever activity started
                // this screen for a result.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            case "1":
                // 参数错误
                ToastUtils.showShort("参数错误");
                break;
            case "6":
                ToastUtils.showShort("该手机号已绑定药店");
                break;
            case "13":
                // 手机号码格式不对
                ToastUtils.showShort("请输入正确的手机号");
                break;
            case "14":
                ToastUtils.showShort("验证码已过期");
                break;
            case "15":
                // 验证码验证不通过，不正确
                ToastUtils.showShort("验证码错误");
                break;
            case "17":
                ToastUtils.showShort("手机号已绑定");
                break;
            case "18":
                ToastUtils.showShort("验证码已失效");
                break;
        }
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        LoadingDialog.dismissInstance();
        // Any network or HTTP failure gives one generic retry message and keeps the form open so
        // the user can submit again.
        ToastUtils.showShort("请求失败请重试");
    }
}
