/*
 * Handles the reply to the bank-card lookup. Success writes the bank name and a masked card number
 * into the screen; failure hides the top bar and shows an empty view whose retry click repeats the
 * lookup.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.message.entity.FatherEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class BankCardInfoCallback extends RequestCallBack<String> {
    final BoundBankCardActivity activity;

    BankCardInfoCallback(BoundBankCardActivity boundActivity)
    {
        activity = boundActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
        this.activity.hideTopBar();
        this.activity.showEmptyViewWithListener(new BankCardRetryClickListener(this));
    }

    @Override
    public void onSuccess(ResponseInfo<String> info)
    {
        String result = info.result;
        if (JsonHelper.isSuccess(result)) {
            FatherEntity entity = JsonHelper.fromJson(result, FatherEntity.class);
            // The bank name is shown unmasked.
            this.activity.maskedText.setText(entity.getAccount().getBankName());
            String account = entity.getAccount().getAccount();
            // Show only the first and last four digits of the card number
            if ((StringUtils.isNotEmpty(account)) && (account.length() > 4)) {
                // Keeps the first and last four characters: "6222021234567890123" becomes
                // "6222****0123". With 5 to 7 characters the two parts overlap, so "12345" becomes
                // "1234****2345".
                activity.cardInput.setText(account.substring(0, 4) + "****" + account.substring(account.length() - 4, account.length()));
            }
            else {
                // A value of four characters or fewer clears the field instead.
                activity.cardInput.setText("");
            }
        }

        // Hidden after every success reply, whatever the body reports.
        this.activity.hideTopBar();
    }
}
