/*
 * Passes the activity's activity field, a fixed title and a fixed page address to
 * IntentNavigator.openCommonWeb; nothing from the detail record is sent.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

/**
 * Opens the help web page from the cash detail screen.
 */
class CashDetailHelpClickListener implements View.OnClickListener {

	final CGetCashDetailActivity activity;

	CashDetailHelpClickListener(CGetCashDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		IntentNavigator.openCommonWeb(activity.activity, "疑问", "http://phone.company.example/ydzx/business/shopDj/yw.html");
	}
}
