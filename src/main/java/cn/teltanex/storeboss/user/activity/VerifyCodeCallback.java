/*
 * Handles the reply to a code check from RefindPasswordActivity. On code "0" it opens
 * RefindPasswordResultActivity with the phone and the checked code, so the next screen has both.
 * Codes "14", "15" and "18" show expired, wrong or invalid messages. Any other code only closes
 * the loading dialog.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class VerifyCodeCallback extends RequestCallBack<String> {
    final VerifyNextClickListener owner;

    VerifyCodeCallback(VerifyNextClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String responseInfoJSONStr = responseInfo.result;
        final String code = JsonHelper.getCode(responseInfoJSONStr);

        LoadingDialog.dismissInstance();
        switch (code) {
            case "0":
                Intent intent = new Intent(owner.activity.context, RefindPasswordResultActivity.class);
                // Both values come from activity fields that VerifyNextClickListener set at click
                // time, not from the reply.
                intent.putExtra("phone", owner.activity.phone);
                intent.putExtra("code", owner.activity.code);
                owner.activity.startActivity(intent);
                break;
            case "14":
                // 验证码已过期
                ToastUtils.showShort("验证码已过期");
                break;
            case "15":
                // 验证码错误
                ToastUtils.showShort("验证码错误");
                break;
            case "18":
                // 验证码已失效
                ToastUtils.showShort("验证码已失效");
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，提交失败");
    }
}
