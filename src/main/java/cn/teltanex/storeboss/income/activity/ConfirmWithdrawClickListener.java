/*
 * Confirm handler of a dialog: it closes the dialog, shows a "submitting" loading message, and
 * posts the user id, type "2" and the chosen account to the bind-account endpoint. The reply goes
 * to an AlipayBindCallback built around this listener, which reaches parent and account through
 * it.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.http.RequestParams;

class ConfirmWithdrawClickListener implements DialogInterface.OnClickListener{
    final AlipayBindClickListener parent;
    final String account;

    ConfirmWithdrawClickListener(AlipayBindClickListener parent, String account) {
        this.parent = parent;
        this.account = account;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid",parent.activity.userId);
        params.addBodyParameter("type", "2");
        params.addBodyParameter("account", account);
        LoadingDialog.showMessage(parent.activity.context13,"申请提交中",true);
        parent.activity.sendPostWithParams(ApiUrls.bindAccountUrl,params,new AlipayBindCallback(this));
    }
}
