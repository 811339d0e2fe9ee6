/*
 * Requests a verification code for the phone typed in RefindPasswordPreActivity. It builds a
 * signed URL from the number and the fixed value "1", shows the loading dialog and sends a GET.
 * PreSendCodeCallback handles the reply and closes the dialog on both success and failure.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;

import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

class PreSendCodeClickListener implements View.OnClickListener {
    final RefindPasswordPreActivity activity;

    PreSendCodeClickListener(RefindPasswordPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String str = ApiUrls.buildSignedUrl(ApiUrls.cellphoneCodeUrl, activity.phoneInput.getText().toString(), "1");
        LogUtils.e("=========" + str);
        LoadingDialog.showDefault(activity.context);
        activity.sendGet(str, new PreSendCodeCallback(this));
    }
}
