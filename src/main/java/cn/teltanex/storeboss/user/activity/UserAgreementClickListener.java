/*
 * Click handler on RegisterActivity that opens the user agreement page, ApiUrls.zyoAgreementUrl.
 * It shows the page in the common web screen through IntentNavigator, with a fixed title.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

/**
 * Click listener for user agreement
 */
class UserAgreementClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    UserAgreementClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onClick(View view) {
        IntentNavigator.openCommonWeb(activity.activity, "掌上药店用户协议", ApiUrls.zyoAgreementUrl);
    }
}
