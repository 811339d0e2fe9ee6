/*
 * Handles the reply to the lookup of the currently bound account. A success body fills the
 * screen's input with a masked copy. A network failure hides the top bar and shows an empty view
 * whose retry click calls requestBindStatus again.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.message.entity.FatherEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class AlipayAccountQueryCallback extends RequestCallBack<String> {
    final BoundAlipayActivity activity;

    AlipayAccountQueryCallback(BoundAlipayActivity boundActivity)
    {
        activity = boundActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
        this.activity.hideTopBar();
        this.activity.showEmptyViewWithListener(new AlipayRetryClickListener(this));
    }

    @Override
    public void onSuccess(ResponseInfo<String> info)
    {
        String result = info.result;
        if (JsonHelper.isSuccess(result)) {
            FatherEntity entity = JsonHelper.fromJson(result, FatherEntity.class);
            String account = entity.getAccount().getAccount();
            // Mask the middle of the account number
            if ((StringUtils.isNotEmpty(account)) && (account.length() >= 7)) {
                // Keeps characters 0-2 and everything from index 7 on, so exactly four characters
                // are replaced and the length is kept: "1381234567890" becomes "138****567890".
                activity.alipayInput.setText(account.substring(0, 3) + "****" + account.substring(7, account.length()));
            }
            else {
                this.activity.alipayInput.setText("");
            }
        }

        // Runs for every success reply, even when the body reports failure and the field is left
        // as it was.
        this.activity.hideTopBar();
    }
}
