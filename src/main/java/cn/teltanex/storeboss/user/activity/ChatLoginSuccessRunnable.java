/*
 * Runs on the UI thread after a successful chat-server login. It refreshes the chat listener held
 * by the MessageNotifier singleton and logs the success.
 */
package cn.teltanex.storeboss.user.activity;

import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.MessageNotifier;

class ChatLoginSuccessRunnable implements Runnable {
    final ChatLoginCallback owner;

    ChatLoginSuccessRunnable(ChatLoginCallback owner) {
        this.owner = owner;
    }

    public void run() {
        MessageNotifier.getInstance().refreshChatListener();
        LogUtils.w("登录聊天服务器成功！");
    }
}
