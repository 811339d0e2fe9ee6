/*
 * Confirm handler that sends the bank-card bind request once the user accepts the confirmation
 * dialog. It posts the values captured when the dialog was built and hands the reply to the bind
 * callback.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.http.RequestParams;

class BankCardConfirmListener implements DialogInterface.OnClickListener {
    final BankCardSubmitClickListener parent;
    /**
     * Bank text taken from the screen's first input at validation time.
     */
    final String bankName;
    /**
     * Card text as typed, already checked to be non-empty and at most 21 characters.
     */
    final String account;

    BankCardConfirmListener(BankCardSubmitClickListener listener, String bank, String cardNumber)
    {
        parent = listener;
        bankName = bank;
        this.account = cardNumber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", this.parent.activity.userId);
        // The type value is "1" on this path, while the ID-card path sends "3".
        params.addBodyParameter("type", "1");
        params.addBodyParameter("bankName", this.bankName);
        params.addBodyParameter("account", this.account);
        // Shown before the post; the bind callback dismisses it on both success and failure.
        LoadingDialog.showMessage(this.parent.activity.context, "\u7533\u8bf7\u63d0\u4ea4\u4e2d", true);
        this.parent.activity.sendPostWithParams(ApiUrls.bindAccountUrl, params, new BankCardBindCallback(this));
    }
}
