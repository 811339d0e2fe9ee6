/*
 * Opens a fixed explanation page from the income index through IntentNavigator.openCommonWeb with
 * a fixed title; no account data is passed along.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

/**
 * Class for income item click listener.
 */
class IncomeFrozenHelpClickListener implements View.OnClickListener {

	final CIncomeIndexActivity activity;

	IncomeFrozenHelpClickListener(CIncomeIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		IntentNavigator.openCommonWeb(activity.activity, "冻结金额说明", "http://phone.company.example/ydzx/business/shopDj/dj.html");
	}
}
