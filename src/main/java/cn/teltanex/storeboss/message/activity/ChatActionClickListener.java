/*
 * When the chat action button is tapped, hides the emoji panel and, if the network is available,
 * asks the activity to show a confirmation for blocking the other user.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class ChatActionClickListener implements View.OnClickListener {
    final ChatActivityEmployee employee;

    ChatActionClickListener(ChatActivityEmployee employee) {
        this.employee = employee;
    }

    @Override
    public void onClick(View view) {
        employee.emojiPanel.setVisibility(View.GONE);
        if(!NetworkUtils.isNetworkAvailable(employee.context)) {
            ToastUtils.showShort("网络状态不佳");
        } else {
            // The chat id and getUserId2() are passed on so the confirm step knows which
            // conversation and user it affects.
            employee.showBlockConfirm(employee.chatId, employee.getUserId2());
        }
    }
}
