/*
 * Validates the typed amount and submits a withdraw request. The checked box picks the payout:
 * agreeCheckBox sends type "1" with the account, otherwise type "2" is sent with the holder. The
 * checks run in order: empty, leading dot, above the available money, below the minimum. The first
 * one that fails writes its message into the shared tip dialog. Only an amount that passes them
 * all sends a signed GET, whose reply goes to WithdrawSubmitCallback.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class WithdrawSubmitClickListener implements View.OnClickListener{
    final WithdrawCashDetailActivity activity;

    WithdrawSubmitClickListener(WithdrawCashDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View source) {
        String amount = activity.amountInput.getText().toString();
        String type;
        String account;
        if(activity.agreeCheckBox.isChecked()){
            type = "1";
            account = activity.account;
        }else{
            type="2";
            account =activity.holder;
        }
        if(!StringUtils.isNotEmpty(amount)){
            activity.tipDialogText.setText("提现金额不能为空，请填写提现金额");
            activity.tipDialog.show();
        }else if(amount.substring(0, 1).equals(".")){
            activity.tipDialogText.setText("提现金额第一位必须为数字，请正确填写提现金额");
            activity.tipDialog.show();
        }else if(Float.parseFloat(amount)>Float.parseFloat(activity.money)){
            activity.tipDialogText.setText("提现金额不能大于可提现金额，请重新输入您的提现金额");
            activity.tipDialog.show();
        }else if(Float.parseFloat(amount)<Float.parseFloat(activity.emptyText)){
            activity.tipDialogText.setText("最小金额为"+activity.emptyText+"元，请检查您的提现金额是否符合");
            activity.tipDialog.show();
        }else if(!StringUtils.isNotEmpty(type)) {
            ToastUtils.showShort("尚未选择收款方式");
        }else{
            LoadingDialog.showMessage(activity.context,"申请提交中",true);
            String apiDemo = ApiUrls.buildSignedUrl(ApiUrls.payCheckUrl, activity.userId, amount, type, account);
            activity.sendGet(apiDemo, new WithdrawSubmitCallback(this));
        }
    }
}
