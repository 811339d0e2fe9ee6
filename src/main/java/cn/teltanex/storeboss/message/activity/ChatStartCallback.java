/*
 * Runs once the blacklist check for a tapped fan completes. It builds a conversation record with
 * the fan as cid and the signed-in user's uid as uid, stores it through MessageDao, then opens
 * ChatActivityEmployee for that fan.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Intent;

import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.IUser;
import cn.teltanex.storeboss.pubblico.util.CompletionListener;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;

class ChatStartCallback implements CompletionListener {
	final FanItemClickListener listener;

	ChatStartCallback(FanItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onComplete() {
		IUser user = new IUser();
		user.setAvatar(this.listener.fans.getAvatar());
		user.setUsertype("2");
		user.setUsername(this.listener.fans.getNickname());
		user.setCid(this.listener.fans.getUid());
		user.setUid(PrefsHelper.getString("pref_user_uid"));
		user.setIsweixin(0);
		user.setLasttime(String.valueOf(System.currentTimeMillis()));
		// The record is saved before the chat starts, so the conversation list already holds an
		// entry stamped with the current time in milliseconds.
		MessageDao.getInstance().saveUserKeepingId(user);
		Intent intent = new Intent(this.listener.adapter.activity.context, ChatActivityEmployee.class);
		intent.putExtra("cid", this.listener.fans.getUid());
		intent.putExtra("cName", this.listener.fans.getNickname());
		this.listener.adapter.activity.context.startActivity(intent);
	}
}
