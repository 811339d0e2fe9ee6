/*
 * Confirm handler that sends the ID-card bind request. It posts the ID number captured at
 * validation, along with the screen's photo URL, and hands the reply to the bind callback.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.http.RequestParams;

class IdCardConfirmListener implements DialogInterface.OnClickListener {
    final IdCardSubmitClickListener parent;
    /**
     * Already checked to have length 15 or 18 and to pass the screen's isIdNumber test.
     */
    final String idCode;

    IdCardConfirmListener(IdCardSubmitClickListener listener, String code)
    {
        parent = listener;
        idCode = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", parent.activity.userId);
        // The type value is "3" here, against "1" on the bank-card path.
        params.addBodyParameter("type", "3");
        params.addBodyParameter("idCode", this.idCode);
        // idUrl is read at click time, not at dialog creation, so the value sent is whatever the
        // screen holds when the user confirms.
        params.addBodyParameter("url", parent.activity.idUrl);
        LoadingDialog.showMessage(parent.activity.context, "\u7533\u8bf7\u63d0\u4ea4\u4e2d", true);
        parent.activity.sendPostWithParams(ApiUrls.bindAccountUrl, params, new IdCardBindCallback(this));
    }
}
