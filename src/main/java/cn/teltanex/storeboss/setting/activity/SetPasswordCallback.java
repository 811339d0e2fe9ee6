/*
 * Handles the set-password response by its JSON code. "0" shows a success dialog with one button,
 * whose confirm finishes SetPasswordActivity. "1" and "6" show a retry toast, and any other code
 * does nothing. A network failure also shows the retry toast.
 */
package cn.teltanex.storeboss.setting.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class SetPasswordCallback extends RequestCallBack<String> {

    final SetPasswordClickListener parentListener;

    SetPasswordCallback(SetPasswordClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        String  result = response.result;
        LogUtils.e("======" + JsonHelper.getCode(result));
        switch (JsonHelper.getCode(result)) {
            case "0":
                // The dialog is built on the activity field of SetPasswordActivity, reached
                // through the click listener that created this callback.
                MessageDialog dialog = new MessageDialog(parentListener.activity.activity);
                dialog.setMessage((CharSequence) "设置密码成功，快用新密码重新登录吧！");
                // With cancel hidden, confirm is the only button offered, so closing the dialog
                // from a button always finishes the screen.
                dialog.hideCancelButton();
                dialog.setConfirmListener(new FinishOnConfirmListener(this));
                dialog.show();
                break;
            case "1":
                ToastUtils.showShort("请求失败请重试");
                break;
            case "6":
                ToastUtils.showShort("请求失败请重试");
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtils.showShort("请求失败请重试");
    }

}
