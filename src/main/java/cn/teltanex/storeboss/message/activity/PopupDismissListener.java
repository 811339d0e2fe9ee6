/*
 * Closes MicroCommunityActivity's tag popup when the bound view is tapped, without starting any
 * screen.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
	final MicroCommunityActivity activity;
	
	PopupDismissListener(MicroCommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.tagPopup.dismiss();	
	}
}
