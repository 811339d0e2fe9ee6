/*
 * On click, records a tracking event with the user id, shows the default loading dialog and sends
 * a GET to the signed pay-state URL through the activity. ScanCheckCallback then dismisses the
 * dialog and decides what happens next.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class PlaceOrderClickListener implements View.OnClickListener{
    final CutMainActivity activity;
    PlaceOrderClickListener(CutMainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        TrackingHelper.initTrackingWithParams(activity.context,"商户+下单按钮+"+activity.getUserId2(), "");
        LoadingDialog.showDefault(activity.context);
        String url = ApiUrls.buildSignedUrl(ApiUrls.payStateUrl);
        activity.sendGet(url, new ScanCheckCallback(this));
    }

}
