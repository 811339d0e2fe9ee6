/*
 * Forwards a click on the save control straight to AdminEditPromotionActivity.submit, adding no
 * checks of its own before the call.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class SavePromotionListener implements View.OnClickListener {

	final AdminEditPromotionActivity activity;
	
	SavePromotionListener(AdminEditPromotionActivity admineditpromotionactivity) {
        super();
        activity = admineditpromotionactivity;
    }

	@Override
	public void onClick(View v) {
		activity.submit();
	}

}
