/*
 * Logs a tracking event for the drug list. Then, if the adapter's context is a
 * ChatActivityEmployee, asks it to show the drug list for this message.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.activity.ChatActivityEmployee;
import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class PrescriptionClickListener implements View.OnClickListener {
    final IMessage message;
    final MessageAdapter adapter;

    PrescriptionClickListener(MessageAdapter a, IMessage m) {
        adapter = a;
        message = m;
    }

    @Override
    public void onClick(View v) {
        TrackingHelper.initTrackingWithParams(adapter.context, "用药单点击量", "");
        // In any other context, only the tracking event is recorded.
        if (adapter.context instanceof ChatActivityEmployee) {
            ((ChatActivityEmployee) adapter.context).showDrugList(message);
        }
    }
}
