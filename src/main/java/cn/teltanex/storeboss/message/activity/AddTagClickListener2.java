/*
 * Click handler for the employee chat that opens AddTagActivity for the current chat, passing the
 * activity's chatId as "cid" and the string "2" as "type".
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Intent;
import android.view.View;

 class AddTagClickListener2 implements View.OnClickListener {
	final ChatActivityEmployee activity;

	AddTagClickListener2(ChatActivityEmployee a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AddTagActivity.class);
		intent.putExtra("cid", activity.chatId);
		intent.putExtra("type", "2");
		// Started for a result under request code 3001, so the chat activity receives the outcome
		// tagged with that code.
		activity.startActivityForResult(intent, 3001);
	}
}
