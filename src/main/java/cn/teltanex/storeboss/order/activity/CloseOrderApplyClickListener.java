/*
 * Logs a warning, then opens CloseOrderApplyActivity with the activity's current orderId under the
 * extra key orderId. It starts that screen for result with request code 1321, which the activity's
 * result handling must match to act on its return.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.util.LogUtils;

class CloseOrderApplyClickListener implements View.OnClickListener {
	private final NewOrderDetailActivity activity;
	
	CloseOrderApplyClickListener(NewOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LogUtils.w("关闭订单====");
		Intent openCloseApplyIntent = new Intent(activity.context,
				CloseOrderApplyActivity.class);
		openCloseApplyIntent.putExtra("orderId",
				activity.orderId);
		activity.startActivityForResult(openCloseApplyIntent,
				1321);
	}
	
}
