/*
 * Opens the chat for the conversation at a stored position in MessageActivity's users list once
 * its blacklist check completes. Both branches first record a tracking event with the
 * conversation's cid.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Intent;

import cn.teltanex.storeboss.pubblico.util.CompletionListener;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

class ItemChatCallback implements CompletionListener {
	final MessageItemClickListener parent;
	final int position;

	ItemChatCallback(MessageItemClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}
	
	@Override
	public void onComplete() {
		// The row is read from the activity's list at completion time, so the position must still
		// point to the same conversation. isweixin 1 opens ChatActivityWeixin; any other value
		// opens ChatActivityEmployee, which also gets the store name.
		if (1 == this.parent.activity.users.get(position).getIsweixin()) {
			LogUtils.w("微信========");
			TrackingHelper.initTrackingWithParams(this.parent.activity.context, "消息列表点击量", this.parent.activity.users.get(position).getCid());
			Intent intent = new Intent(this.parent.activity.context, ChatActivityWeixin.class);
			intent.putExtra("cid", this.parent.activity.users.get(position).getCid());
			intent.putExtra("cName", this.parent.activity.users.get(position).getUsername());
			this.parent.activity.startActivity(intent);
		} else {
			TrackingHelper.initTrackingWithParams(this.parent.activity.context, "消息列表点击量", this.parent.activity.users.get(position).getCid());
			Intent intent = new Intent(this.parent.activity.context, ChatActivityEmployee.class);
			intent.putExtra("cid", this.parent.activity.users.get(position).getCid());
			intent.putExtra("cName", this.parent.activity.users.get(position).getUsername());
			intent.putExtra("cStoreName", this.parent.activity.users.get(position).getStorename());
			this.parent.activity.startActivity(intent);
		}
	}
}
