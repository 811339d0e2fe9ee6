/*
 * Click handler on the store detail page that records a phone-visit tracking event and then opens
 * the phone dialer.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

/** 电话到店访问量. 跳转拨打电话 */
class PhoneVisitClickListener implements View.OnClickListener {
    final StoreDetailActivity activity;
    final String             phone;
    final String             tip;

    PhoneVisitClickListener(StoreDetailActivity activity, String phone, String tip) {
        this.activity = activity;
        this.phone = phone;
        this.tip = tip;
    }

    @Override
    public void onClick(View v) {
        // The tracking event is tagged with phone, while callPhone receives tip; both values are
        // set when the listener is built.
        TrackingHelper.initTrackingWithParams(activity.context, "电话到店访问量", phone);
        IntentNavigator.callPhone(activity.context, tip);
    }
}
