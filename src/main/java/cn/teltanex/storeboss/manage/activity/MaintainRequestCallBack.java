/*
 * Receives the result of the maintain request sent by ClerkMaintainClickListener, closing its
 * loading dialog first in both outcomes. Code "0" opens a confirm-only MessageDialog whose button
 * goes to FansMaintainDialogListener. Codes "1" and "6" and network failure show toasts, and other
 * codes do nothing more.
 */
package cn.teltanex.storeboss.manage.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class MaintainRequestCallBack extends RequestCallBack<String>
{
    final ClerkMaintainClickListener parent;

    MaintainRequestCallBack(ClerkMaintainClickListener paramClerkMaintainClickListener)
    {
        this.parent = paramClerkMaintainClickListener;
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString)
    {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，请稍后重试");
    }

    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo)
    {
        LoadingDialog.dismissInstance();
        switch (JsonHelper.getCode(paramResponseInfo.result))
        {
        case "0":
        {
            // The dialog's context is reached through the listener, its adapter and activity, the
            // only link this callback keeps.
            MessageDialog localMessageDialog = new MessageDialog(this.parent.adapter.activity.context);
            localMessageDialog.hideCancelButton();
            localMessageDialog.setConfirmListener(new FansMaintainDialogListener(this));
            localMessageDialog.setMessage("已成功向所有待维护的粉丝推送维护消息，请耐心等待");
            localMessageDialog.show();
            break;
        }
        case "1":
            ToastUtils.showShort("参数错误");
            break;
        case "6":
            ToastUtils.showShort("请求失败，请稍后重试");
            break;
        // Unlisted codes close the loading dialog and show nothing else.
        default:
            break;
        }
    }
}
