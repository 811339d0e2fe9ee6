/*
 * Runs after the chat-server login succeeds; it logs a warning-level message and asks the shared
 * MessageNotifier instance to refresh its chat listener.
 */
package cn.teltanex.storeboss.pubblico.activity;

import cn.teltanex.storeboss.pubblico.util.MessageNotifier;

import com.lidroid.xutils.util.LogUtils;

class ChatLoginSuccessTask implements Runnable {
	
	final ChatLoginCallback callback;
	
	ChatLoginSuccessTask(ChatLoginCallback callback){
		this.callback = callback;
	}

	@Override
	public void run() {
		LogUtils.w("登录聊天服务器成功！");
		MessageNotifier.getInstance().refreshChatListener();
	}
	
}
