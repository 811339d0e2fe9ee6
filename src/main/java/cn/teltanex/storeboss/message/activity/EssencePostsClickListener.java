/*
 * Handles a tap on the essence-posts entry of the community tag popup. It opens PostFilterActivity
 * with that label as the "urlflag" extra, then closes the popup.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Intent;
import android.view.View;

class EssencePostsClickListener implements View.OnClickListener {
	final MicroCommunityActivity activity;
	
	EssencePostsClickListener(MicroCommunityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity.context, PostFilterActivity.class);
		intent.putExtra("urlflag", "只看精华");
		this.activity.startActivity(intent);
		this.activity.tagPopup.dismiss();
	}
}
