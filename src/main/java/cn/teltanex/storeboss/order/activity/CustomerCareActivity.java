/*
 * After-sales screen with a single call button that dials the service_phone extra passed by the
 * opener, through IntentNavigator.callPhone.
 */
package cn.teltanex.storeboss.order.activity;

import android.os.Bundle;
import android.view.View;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

/**
 * 已完成订单的售后服务：说明售后由药店提供，可电话咨询药店（客服电话由订单详情传入）。
 */
public class CustomerCareActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_care);
		showBackButton();
		showTitle("售后服务");
		// Read once in onCreate and captured by the listener, so the number cannot change while
		// the screen is open; a missing extra is passed on as null.
		final String phone = getIntent().getStringExtra("service_phone");
		findViewById(R.id.customer_care_call).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentNavigator.callPhone(CustomerCareActivity.this, phone);
			}
		});
	}
}
