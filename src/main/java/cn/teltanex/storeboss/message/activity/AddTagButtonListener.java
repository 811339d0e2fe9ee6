/*
 * Opens the tag-adding screen when the view is clicked, passing the current conversation id as
 * "cid" and the type "2".
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Intent;
import android.view.View;

class AddTagButtonListener implements View.OnClickListener {
	final ChatActivityWeixin activity;

	AddTagButtonListener(ChatActivityWeixin chatactivity) {
		activity = chatactivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AddTagActivity.class);
		intent.putExtra("cid", activity.conversationId);
		intent.putExtra("type", "2");
		activity.startActivity(intent);
	}
}
