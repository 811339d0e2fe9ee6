/*
 * Routes a tap on a conversation row in MessageActivity. Two fixed cids open their own chat
 * screens directly, and only the first of them records a tracking event. Any other conversation
 * goes through the blacklist check, and ItemChatCallback opens the chat when the check completes.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.pubblico.util.BlackListChecker;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final MessageActivity activity;

	MessageItemClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Fixed system accounts open their own chat screens
		if (this.activity.users.get(position).getCid().equals("1026756")) {
			TrackingHelper.initTrackingWithParams(this.activity.context, "掌药团队点击量", "");
			LogUtils.w("掌药小秘书========");
			Intent intent = new Intent(this.activity.context, ChatActivityZY.class);
			intent.putExtra("cid", this.activity.users.get(position).getCid());
			intent.putExtra("cName", this.activity.users.get(position).getUsername());
			this.activity.startActivity(intent);
		} else if (this.activity.users.get(position).getCid().equals("101492342")) {
			LogUtils.w("掌药订单管家========");
			Intent intent = new Intent(this.activity.context, ChatActivityOrderManager.class);
			intent.putExtra("cid", this.activity.users.get(position).getCid());
			intent.putExtra("cName", this.activity.users.get(position).getUsername());
			this.activity.startActivity(intent);
		} else {
			// The position is passed instead of the user object, and the callback reads the list
			// again when the check finishes. The other party's cid goes first and getUserId2()
			// second.
			BlackListChecker.getInstance().checkBlack(this.activity.context, this.activity.users.get(position).getCid(),
					this.activity.getUserId2(), new ItemChatCallback(this, position));
		}
	}

}
