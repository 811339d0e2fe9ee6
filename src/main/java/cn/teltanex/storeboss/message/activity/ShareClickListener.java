/*
 * When tapped, hides the emoji panel and, if the network is up, logs a share-click tracking event
 * for the chat and sends a type-7 message with empty content.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class ShareClickListener implements View.OnClickListener {
    final ChatActivityEmployee employee;

    ShareClickListener(ChatActivityEmployee employee) {
        this.employee = employee;
    }

    @Override
    public void onClick(View view) {
        employee.emojiPanel.setVisibility(View.GONE);
        // Without a network, only the "poor network" toast appears and nothing is tracked or sent.
        if(!NetworkUtils.isNetworkAvailable(employee.context)) {
            ToastUtils.showShort("网络状态不佳");
        } else {
            TrackingHelper.initTrackingWithParams(employee.context, "求分享点击量", employee.chatId);
            employee.sendMessageOfType(7, "");
        }
    }
}
