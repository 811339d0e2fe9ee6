/*
 * Handles the reply to a withdraw submission by its result code, after closing the loading dialog.
 * Code "0" shows a success tip that tapping outside cannot dismiss and whose confirm button ends
 * the screen. Code "8" shows the activity's remark, and codes "9" and "10" show the over-limit and
 * below-minimum messages. Any other code shows a short failure toast.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class WithdrawSubmitCallback extends RequestCallBack<String> {
    final WithdrawSubmitClickListener listener;

    WithdrawSubmitCallback(WithdrawSubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> res) {
        LoadingDialog.dismissInstance();
        switch (JsonHelper.getCode(res.result)) {
            case "0":
                listener.activity.tipDialogText.setText("提现申请成功！示例平台工作人员将在4~5个工作日给您打款，谢谢合作！");
                // Only the success case replaces the dialog's confirm listener and turns off
                // outside-tap cancelling. The other codes reuse the same tip dialog with whatever
                // settings it already has.
                listener.activity.tipDialog.setCanceledOnTouchOutside(false);
                listener.activity.tipDialog.setConfirmListener(new WithdrawSuccessDismissListener(this));
                listener.activity.tipDialog.show();
                break;
            case "8":
                listener.activity.tipDialogText.setText(listener.activity.remark);
                listener.activity.tipDialog.show();
                break;
            case "9":
                listener.activity.tipDialogText.setText("提现金额不能大于可提现金额，请重新输入您的提现金额");
                listener.activity.tipDialog.show();
                break;
            case "10":
                listener.activity.tipDialogText.setText("最小金额为"+listener.activity.emptyText+"元，请检查您的提现金额是否符合");
                listener.activity.tipDialog.show();
                break;
            default:
                ToastUtils.showShort("操作失败");
                break;
        }
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        // A network failure only closes the loading dialog; no message is shown.
        LoadingDialog.dismissInstance();
    }
}
