/*
 * Handles the email reset response. Code 0 shows a single-button dialog announcing the new
 * password, and its confirm button closes the activity. Codes 1 and 6 and any network failure all
 * show the same validation-failed toast, and other codes do nothing. Unlike GetCodeCallback, it
 * shows no loading dialog.
 */
package cn.teltanex.storeboss.setting.fragment;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

/**
 * 验证用户信息回调
 */
class ResetEmailCallback extends RequestCallBack<String> {
    final ResetEmailClickListener listener;

    ResetEmailCallback(ResetEmailClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String json = responseInfo.result;
        LogUtils.e("======" + JsonHelper.getCode(json));
        switch (JsonHelper.getCode(json)) {
            case "0":
                final MessageDialog dialog = new MessageDialog(listener.fragment.getActivity());
                dialog.setMessage("设置密码成功，快用新密码重新登录吧！");
                // Hiding cancel leaves confirm as the dialog's only button.
                dialog.hideCancelButton();
                dialog.setConfirmListener(new ResetEmailDialogListener(this));
                dialog.show();

                break;
            // Case 1 has no body and falls through to case 6, sharing its toast.
            case "1":

            case "6":
                ToastUtils.showShort("亲，您的用户名和邮箱地址校验失败，无法重置密码，请查看是否输入错误？");
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtils.showShort("亲，您的用户名和邮箱地址校验失败，无法重置密码，请查看是否输入错误？");
    }
}
