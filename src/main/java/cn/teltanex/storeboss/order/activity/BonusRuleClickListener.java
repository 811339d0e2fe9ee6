/*
 * On each click, opens the bonus-rules page in the app's shared web view through IntentNavigator.
 * It passes the activity's context, a fixed title and a fixed page address.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class BonusRuleClickListener implements View.OnClickListener {
	private final NewOrderDetailActivity activity;
	
	BonusRuleClickListener(NewOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		IntentNavigator.openCommonWeb(activity.context, "掌药补贴规则",
				"http://phone.pharmacy.example/ydzx/business/apppage/bonusanounce.html");
	}
	
}
