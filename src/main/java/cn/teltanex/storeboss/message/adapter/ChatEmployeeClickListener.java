/*
 * Click handler that asks the hosting chat screen to show its service card.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.activity.ChatActivityEmployee;

class ChatEmployeeClickListener implements View.OnClickListener {
    final MessageAdapter adapter;

    ChatEmployeeClickListener(MessageAdapter a) {
        adapter = a;
    }

    @Override
    public void onClick(View v) {
        // Any other context turns the click into a silent no-op instead of a failed cast.
        if (adapter.context instanceof ChatActivityEmployee) {
            ((ChatActivityEmployee) adapter.context).showServiceCard();
        }
    }
}
