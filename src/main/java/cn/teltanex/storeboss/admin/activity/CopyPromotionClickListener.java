/*
 * Forwards the copy button's click to CopyPromotionActivity.submit, which holds all the submission
 * logic.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class CopyPromotionClickListener implements View.OnClickListener {

	final CopyPromotionActivity activity;

	CopyPromotionClickListener(CopyPromotionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}

}
