/*
 * Sends a click on the detail screen's exit control to PromotionDetailActivity.confirmExit, which
 * decides how to leave.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class PromotionDetailClickListener implements View.OnClickListener {

	final PromotionDetailActivity activity;

	PromotionDetailClickListener(PromotionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmExit();
	}

}
