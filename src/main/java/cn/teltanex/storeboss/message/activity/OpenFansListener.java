/*
 * Opens FansActivity from MessageActivity's context when the fans entry is tapped.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Intent;
import android.view.View;

class OpenFansListener implements View.OnClickListener {
	final MessageActivity activity;

	OpenFansListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity.context, FansActivity.class);
		this.activity.context.startActivity(intent);
	}
}
