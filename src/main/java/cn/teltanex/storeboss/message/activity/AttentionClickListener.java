/*
 * Handles taps on one chat control: it hides the emoji panel, then, if the network is up, logs a
 * tracking event keyed by the chat id and sends a type-8 message with empty content through the
 * activity.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class AttentionClickListener implements View.OnClickListener {
    final ChatActivityEmployee employee;

    AttentionClickListener(ChatActivityEmployee employee) {
        this.employee = employee;
    }

    @Override
    public void onClick(View view) {
        employee.emojiPanel.setVisibility(View.GONE);
        // Without a network, the user sees a "poor network" toast and nothing is tracked or sent.
        if(!NetworkUtils.isNetworkAvailable(employee.context)) {
            ToastUtils.showShort("网络状态不佳");
        } else {
            TrackingHelper.initTrackingWithParams(employee.context, "求关注点击量", employee.chatId);
            employee.sendMessageOfType(8, "");
        }
    }
}
