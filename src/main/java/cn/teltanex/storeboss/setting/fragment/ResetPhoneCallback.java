/*
 * Receives the server reply to the phone-based password reset and turns its result code into user
 * feedback. Listed non-zero codes show a short toast. Code 0 opens a one-button MessageDialog
 * whose confirm is handled by ResetConfirmClickListener, which reaches the fragment back through
 * clickListener. Transport failures show the same toast as codes 1 and 6.
 */
package cn.teltanex.storeboss.setting.fragment;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class ResetPhoneCallback extends RequestCallBack<String>
{
    final PhoneResetClickListener clickListener;

    ResetPhoneCallback(PhoneResetClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseinfo)
    {
        String result = responseinfo.result;
        LogUtils.e("======" + JsonHelper.getCode(result));
        // Codes are compared as strings; a code not listed falls to default and shows nothing.
        switch (JsonHelper.getCode(result))
        {
        case "13":
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
            break;
        case "18":
            ToastUtils.showShort("\u9a8c\u8bc1\u7801\u5df2\u5931\u6548");
            break;
        case "14":
            ToastUtils.showShort("\u9a8c\u8bc1\u7801\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u8bd5");
            break;
        case "15":
            ToastUtils.showShort("\u9a8c\u8bc1\u7801\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5");
            break;
        case "6":
            ToastUtils.showShort("\u8bf7\u6c42\u5931\u8d25\u8bf7\u91cd\u8bd5");
            break;
        case "1":
            ToastUtils.showShort("\u8bf7\u6c42\u5931\u8d25\u8bf7\u91cd\u8bd5");
            break;
        case "0":
        {
            MessageDialog dialog = new MessageDialog(clickListener.fragment.getActivity());
            dialog.setMessage("\u91cd\u7f6e\u5bc6\u7801\u6210\u529f\uff0c\u5feb\u7528\u65b0\u5bc6\u7801\u91cd\u65b0\u767b\u5f55\u5427\uff01");
            // The cancel button is hidden, so confirm is the only button offered, and confirm is
            // what finishes the activity with the phone.
            dialog.hideCancelButton();
            dialog.setConfirmListener(new ResetConfirmClickListener(this));
            dialog.show();
            break;
        }
        default:
            break;
        }
    }

    @Override
    public void onFailure(HttpException httpexception, String s)
    {
        // The exception and message are ignored and the generic request-failed toast is reused.
        ToastUtils.showShort("\u8bf7\u6c42\u5931\u8d25\u8bf7\u91cd\u8bd5");
    }
}
