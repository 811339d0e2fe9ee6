/*
 * On click, logs a warning and starts CloseOrderApplyActivity for result, passing the activity's
 * orderId as the orderId extra. The request code is 1321, the code the activity's result handling
 * must check to react when the close request finishes.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.util.LogUtils;

class CloseOrderApplyLauncherListener implements View.OnClickListener {
	private final NewOrderDetailActivity activity;
	
	CloseOrderApplyLauncherListener(NewOrderDetailActivity activity) {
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
