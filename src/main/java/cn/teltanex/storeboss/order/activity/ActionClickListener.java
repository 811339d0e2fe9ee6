/*
 * Routes each click on its view to the activity's showCallCourierDialog, and keeps no state of its
 * own.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	
	private final NewOrderDetailActivity activity;
	
	ActionClickListener(NewOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showCallCourierDialog();		
	}
}
