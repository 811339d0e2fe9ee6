/*
 * Handles the reply to the bind POST sent by the confirm listener in the field. Both outcomes
 * first dismiss the shared loading dialog that was shown before the request went out.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class AlipayBindCallback extends RequestCallBack<String> {
    /**
     * Despite its name, this holds the listener that sent the request; the screen is reached
     * through its parent.activity chain.
     */
    final ConfirmWithdrawClickListener activity;

    AlipayBindCallback(ConfirmWithdrawClickListener listener)
    {
        activity = listener;
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
    }

    @Override
    public void onSuccess(ResponseInfo<String> info)
    {
        LoadingDialog.dismissInstance();
        String result = info.result;
        if (JsonHelper.isSuccess(result)) {
            // On success the screen's shared tip dialog is reused: its text is replaced, outside
            // touches no longer cancel it, and its confirm button closes the screen with a result.
            this.activity.parent.activity.dialogText.setText("\u7ed1\u5b9a\u6210\u529f\uff0c\u60a8\u53ef\u4ee5\u9009\u62e9\u63d0\u73b0\u5230\u652f\u4ed8\u5b9d\u8fdb\u884c\u63d0\u73b0");
            this.activity.parent.activity.tipDialog.setCanceledOnTouchOutside(false);
            this.activity.parent.activity.tipDialog.setConfirmListener(new AlipayBoundDialogListener(this));
            this.activity.parent.activity.tipDialog.show();
        }
        else {
            // A failure body only shows a short toast, and the screen stays open.
            ToastUtils.showShort("\u7ed1\u5b9a\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
        }
    }
}
