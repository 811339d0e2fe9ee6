/*
 * On click, logs a tracking event with the chat user's cid, then calls IntentNavigator.ignore with
 * that cid and an empty third argument.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class FollowPharmacistClickListener implements View.OnClickListener {
    final MessageAdapter adapter;

    FollowPharmacistClickListener(MessageAdapter a) {
        adapter = a;
    }

    @Override
    public void onClick(View v) {
        // adapter.iUser must be non-null here, because this path does not check it.
        TrackingHelper.initTrackingWithParams(adapter.context, "关注药师点击量", adapter.iUser.getCid());
        IntentNavigator.ignore(adapter.context, adapter.iUser.getCid(), "");
    }
}
