/*
 * Handles the response to a verification-code request for a phone password reset. A loading dialog
 * appears when the request starts and is dismissed on both success and failure. The server's code
 * field chooses the outcome: success starts the code button's countdown, an unregistered number
 * opens a dialog offering registration, and other known codes show a toast.
 */
package cn.teltanex.storeboss.setting.fragment;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 获取验证码回调
 */
class GetCodeCallback extends RequestCallBack<String> {
    /**
     * Its fragment field supplies the activity for the dialogs and the code button to start.
     */
    final GetCodeClickListener listener;

    GetCodeCallback(GetCodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        LoadingDialog.showCancelable(listener.fragment.getActivity(), false);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        String json = responseInfo.result;
        // The code field is read from the raw JSON; any code not listed here reaches default and
        // does nothing.
        switch (JsonHelper.getCode(json)) {
            case "0":
                // The countdown starts only after the server confirms the code was sent.
                listener.fragment.codeButton.startCountdown();
                ToastUtils.showShort("验证码已发送，请注意查收");
                break;
            case "2":
                final MessageDialog dialog = new MessageDialog(listener.fragment.getActivity());
                dialog.setMessage("亲，该手机号未被注册过，是否现在去注册？");
                dialog.setConfirmText("去注册");
                dialog.setConfirmListener(new RegisterDialogListener(this));
                dialog.setCancelListener(new CancelDialogListener(this));
                dialog.show();
                break;

            case "13":
                ToastUtils.showShort("请输入正确的手机号码");

                break;
            // Case 6 has no body and falls through to case 1, so both show the same retry toast.
            case "6":

            case "1":
                ToastUtils.showShort("请求失败请重试");
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The loading dialog must also be dismissed on failure, otherwise it stays on screen.
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("请求失败请重试");
    }
}
