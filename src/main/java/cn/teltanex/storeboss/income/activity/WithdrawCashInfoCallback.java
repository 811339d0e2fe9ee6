/*
 * Fills the withdraw overview screen. On a success reply it shows the withdrawable and frozen
 * money, enables the withdraw button only when isShow is "1", and stores the ID-card link. It
 * shows the account, the second account and the ID code in masked form, or "未绑定" (not bound) for
 * any that is missing. A non-success reply only hides the top bar. A network failure shows the
 * empty view, whose retry calls loadWithdrawInfo again.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.message.entity.FatherEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class WithdrawCashInfoCallback extends RequestCallBack<String> {
    final WithdrawCashActivity activity;

    WithdrawCashInfoCallback(WithdrawCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> res) {
        String mData = res.result;
        if (JsonHelper.isSuccess(mData)) {
            FatherEntity father = JsonHelper.fromJson(mData, FatherEntity.class);
            activity.balanceText.setText(father.getMoneyIndex().getWithdrawMoney());
            activity.bankNumText.setText(father.getMoneyIndex().getFreezeMoney());
            String account = father.getMoneyIndex().getAccount();
            String alipay = father.getMoneyIndex().getAlipay();
            String idCode = father.getMoneyIndex().getIdCode();
            activity.idCardUrl = father.getMoneyIndex().getUrl();
            if("1".equals(father.getMoneyIndex().getIsShow())){
                activity.withdrawButton.setEnabled(true);
            }else{
                activity.withdrawButton.setEnabled(false);
            }
            activity.statusText.setText(father.getMoneyIndex().getText());
            if(StringUtils.isNotEmpty(account)){
                // The account keeps its last four characters after "尾号"; for example, "6222001234"
                // shows "尾号1234".
                activity.bankCardText.setText("尾号"+account.substring(account.length()-4,account.length()));
            }else{activity.bankCardText.setText("未绑定");}
            if(StringUtils.isNotEmpty(alipay)){
                // Keeps characters 0–2 and everything from index 7 onward, so "abcdefghijk" shows
                // as "abc****hijk"; shorter values keep at most their first three characters.
                activity.alipayText.setText(alipay.substring(0,Math.min(3,alipay.length()))+"****"+alipay.substring(Math.min(7,alipay.length()),alipay.length()));
            }else{activity.alipayText.setText("未绑定");}
            if(StringUtils.isNotEmpty(idCode)){
                // The ID code keeps its first six and last two characters, so "ABCDEF123456" shows
                // "ABCDEF****56". The value must have at least six characters.
                activity.idCardText.setText(idCode.substring(0,6)+"****"+idCode.substring(idCode.length()-2,idCode.length()));
            }else{activity.idCardText.setText("未绑定");}
        }
        activity.hideTopBar();
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        activity.hideTopBar();
        activity.showEmptyViewWithListener(new WithdrawCashInfoRetryListener(this));
    }
}
