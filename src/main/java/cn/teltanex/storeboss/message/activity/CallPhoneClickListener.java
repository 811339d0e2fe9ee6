/*
 * Handles a tap on the call button: it records a tracking event first, then starts a phone call to
 * a fixed number through IntentNavigator.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Context;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class CallPhoneClickListener implements View.OnClickListener {
    final ChatActivityZY activity;

    CallPhoneClickListener(ChatActivityZY activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The event is logged before dialing, so the tap is counted even if the call never starts.
        TrackingHelper.initTrackingWithParams(activity.activity, "电话点击量", "");
        IntentNavigator.callPhone((Context) activity.context, "4000000000");
    }
}
