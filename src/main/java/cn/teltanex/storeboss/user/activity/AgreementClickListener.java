/*
 * Opens the user agreement page in the shared in-app web view when the bound view is clicked. The
 * page title is the agreement name and the address comes from ApiUrls.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class AgreementClickListener implements View.OnClickListener {
    final RefindPasswordPreActivity activity;

    AgreementClickListener(RefindPasswordPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.openCommonWeb(activity.activity, "掌上药店用户协议", ApiUrls.zyoAgreementUrl);
    }
}
