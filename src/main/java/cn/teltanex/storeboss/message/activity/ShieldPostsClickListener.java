/*
 * Opens PostShieldActivity from the tag popup and then closes the popup; unlike the filter
 * entries, it passes no extras.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Intent;
import android.view.View;

class ShieldPostsClickListener implements View.OnClickListener {
	final MicroCommunityActivity activity;
	
	ShieldPostsClickListener(MicroCommunityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity.context, PostShieldActivity.class);
		this.activity.startActivity(intent);
		this.activity.tagPopup.dismiss();	
	}
}
