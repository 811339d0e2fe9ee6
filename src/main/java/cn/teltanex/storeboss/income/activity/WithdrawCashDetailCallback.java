/*
 * Loads the payout details for the withdraw form and sets up its two payout choices. On a success
 * reply it stores the account and holder strings on the activity and shows a masked value in each
 * row. It then preselects one choice, attaches the row click listeners, and saves the withdraw
 * date and minimum amount. WithdrawAmountWatcher and WithdrawSubmitClickListener read those values
 * later. The loading dialog is dismissed in every outcome.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

import cn.teltanex.storeboss.message.entity.FatherEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class WithdrawCashDetailCallback extends RequestCallBack<String> {

    final WithdrawCashDetailActivity activity;

    WithdrawCashDetailCallback(WithdrawCashDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> res) {
        String mData = res.result;
        if (JsonHelper.isSuccess(mData)) {
            FatherEntity father = JsonHelper.fromJson(mData, FatherEntity.class);
            activity.account = father.getPay().getAccount();
            activity.holder = father.getPay().getAlipay();
            if(StringUtils.isNotEmpty(activity.account)){
                // Only the last four characters are shown after "尾号" (ending in), so "6222001234"
                // becomes "尾号1234". The account must have at least four characters here.
                activity.availableText.setText("尾号"+activity.account.substring(activity.account.length()-4, activity.account.length()));
                activity.feeRow.setVisibility(View.VISIBLE);
                activity.accountRow.setVisibility(View.VISIBLE);
            }else{
                activity.feeRow.setVisibility(View.GONE);
                activity.accountRow.setVisibility(View.GONE);
            }
            if(StringUtils.isNotEmpty(activity.holder)){
                // Masked like the overview: "abcdefghijk" shows as "abc****hijk". When it is
                // empty, bankRow is hidden.
                activity.feeText.setText(activity.holder.substring(0,Math.min(3,activity.holder.length()))+"****"+activity.holder.substring(Math.min(7,activity.holder.length()),activity.holder.length()));
            }else{activity.bankRow.setVisibility(View.GONE);}
            // The account row is the default choice when it is visible. Otherwise the second row
            // is preselected only if it is still visible; with both rows hidden, neither box
            // changes.
            if(activity.feeRow.getVisibility()==View.VISIBLE){
                activity.agreeCheckBox.setChecked(true);
                activity.rulesCheckBox.setChecked(false);
            }else if(activity.feeRow.getVisibility()==View.GONE && activity.bankRow.getVisibility()==View.VISIBLE){
                activity.agreeCheckBox.setChecked(false);
                activity.rulesCheckBox.setChecked(true);
            }
            activity.feeRow.setOnClickListener(new SelectAccountClickListener(this));
            activity.bankRow.setOnClickListener(new SelectAlipayClickListener(this));
            activity.bankName = father.getPay().getWithdrawDate();
            // emptyText receives withdrawMoney, which the amount watcher and the submit check both
            // use as the minimum amount.
            activity.emptyText = father.getPay().getWithdrawMoney();
            activity.bankText.setText(father.getPay().getText());
        } else {
            ToastUtils.showShort("参数错误");
        }
        LoadingDialog.dismissInstance();
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络错误，请检查网络连接");
    }
}
