/*
 * Opens CloseOrderDetailActivity for the activity's orderId and starts it for result under request
 * code 43242. The activity's result handling must match that code to act on its return.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

class CloseOrderDetailClickListener implements View.OnClickListener {
	private final NewOrderDetailActivity activity;
	
	CloseOrderDetailClickListener(NewOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,
				CloseOrderDetailActivity.class);
		intent.putExtra("orderId", activity.orderId);
		activity.startActivityForResult(intent,
				43242);
	}
}
