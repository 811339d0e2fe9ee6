/*
 * Handles the reply to the bank-card bind POST. The loading dialog shown by the sending listener
 * is dismissed on both paths before anything else happens.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class BankCardBindCallback extends RequestCallBack<String> {
    /**
     * The listener that sent the request; parent.parent.activity reaches the bank-card screen.
     */
    final BankCardConfirmListener parent;

    BankCardBindCallback(BankCardConfirmListener listener)
    {
        parent = listener;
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
            // Success reuses the screen's tip dialog: it replaces the text and blocks
            // outside-touch cancel. It sets a confirm listener that returns result code 1000 and
            // closes the screen.
            parent.parent.activity.dialogText.setText("\u7ed1\u5b9a\u6210\u529f\uff0c\u60a8\u53ef\u4ee5\u9009\u62e9\u63d0\u73b0\u5230\u94f6\u884c\u5361\u8fdb\u884c\u63d0\u73b0");
            parent.parent.activity.tipDialog.setCanceledOnTouchOutside(false);
            parent.parent.activity.tipDialog.setConfirmListener(new BankCardBoundDialogListener(this));
            parent.parent.activity.tipDialog.show();
        }
        else {
            // A failure body only toasts; the entered bank and card values stay in place.
            ToastUtils.showShort("\u7ed1\u5b9a\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
        }
    }
}
