/*
 * Runs after an incoming message to decide whether a new consultation query must start, then
 * refreshes the chat list.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.message.entity.SMessage;

import com.easemob.chat.EMMessage;

import java.util.List;

import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

class LoadHistoryRunnable implements Runnable {
    final ChatActivityEmployee employee;
    final SMessage smessage;
    final EMMessage emessage;

    LoadHistoryRunnable(ChatActivityEmployee employee, SMessage smessage, EMMessage message) {
        this.employee = employee;
        this.smessage = smessage;
        this.emessage = message;
    }

    @Override
    public void run() {
        //距类型为9的消息时间超过10分钟视为重新聊天，需要发起查询
        List<IMessage> list = MessageDao.getInstance().getMessages(employee.chatId, employee.userId);
        String dateTime = "";
        for (IMessage iMessage : list) {
            if (iMessage.getType() == 9) {
                dateTime = iMessage.getDatetime();
                break;
            }
        }
        if (StringUtils.isNotEmpty(dateTime)) {
            // The stored datetime must be a millisecond count in numeric form, or parseLong
            // throws.
            long time = Long.parseLong(dateTime);
            // The gap is turned into minutes: 630000 ms gives 10.5, which passes the check below,
            // while exactly 10.0 does not.
            double dtime = (System.currentTimeMillis() - (double) time) / 1000.0 / 60.0;
            if (dtime > 10.0) {
                // Only incoming messages of type 1 or 2 start a query; other types just refresh
                // the list.
                if (smessage.getType() == 1 || smessage.getType() == 2) {
                    employee.setQueryEnabled(true);
                    // The recipient, sender and id of the received message are passed in that
                    // order.
                    employee.sendBeginQuery(emessage.getTo(), emessage.getFrom(), emessage.getMsgId());
                }
            }
        } else {
            // With no type-9 message at all, any type 1 or 2 message starts a query at once.
            if (smessage.getType() == 1 || smessage.getType() == 2) {
                employee.setQueryEnabled(true);
                employee.sendBeginQuery(emessage.getTo(), emessage.getFrom(), emessage.getMsgId());
            }
        }
        // The list is refreshed and scrolled to the end on every path, whether or not a query was
        // sent.
        employee.adapter.notifyDataSetChanged();
        ((ListView) employee.messageList.getRefreshableView()).setSelection(employee.messages.size());
    }
}
