/*
 * Handles a tap on a fan row. It refuses to chat with the signed-in user's own uid; any other fan
 * goes through the blacklist check, which calls ChatStartCallback to save the conversation and
 * open the chat.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

import cn.teltanex.storeboss.message.entity.StoreFans;
import cn.teltanex.storeboss.pubblico.util.BlackListChecker;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class FanItemClickListener implements View.OnClickListener {
	final FansAdapter adapter;
	final StoreFans fans;

	FanItemClickListener(FansAdapter adapter, StoreFans fans) {
		this.adapter = adapter;
		this.fans = fans;
	}

	@Override
	public void onClick(View v) {
		String myUid = PrefsHelper.getString("pref_user_uid");
		if (myUid.equals(fans.getUid())) {
			ToastUtils.showShort("自己不能和自己聊天");
		} else {

			BlackListChecker.getInstance().checkBlack(adapter.activity.context, fans.getUid(), myUid,
					new ChatStartCallback(this));
		}
	}
}
