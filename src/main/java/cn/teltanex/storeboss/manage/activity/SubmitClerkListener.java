/*
 * Requests a verification code for the phone number typed in AddSalesClerkActivity. The number is
 * stored on the activity and placed into a signed URL for the code endpoint, with use type "0"
 * when addType is "0" and "1" for any other addType. The request is sent by GET with
 * SendVerifyCodeCallback.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;

class SubmitClerkListener implements View.OnClickListener {
    final AddSalesClerkActivity activity;

    SubmitClerkListener(AddSalesClerkActivity addSalesClerkActivity) {
        this.activity = addSalesClerkActivity;
    }

    @Override
    public void onClick(View view) {
        activity.phoneNumber = activity.phoneEdit.getText().toString();
        String url;
        if (activity.addType.equals("0")) {
            url = ApiUrls.buildSignedUrl(ApiUrls.cellphoneCodeWithUseTypeUrl, activity.phoneNumber, "0", "");
        } else {
            url = ApiUrls.buildSignedUrl(ApiUrls.cellphoneCodeWithUseTypeUrl, activity.phoneNumber, "1", "");
        }
        LogUtils.e("===" + url);
        activity.sendGet(url, new SendVerifyCodeCallback(this));
    }
}
