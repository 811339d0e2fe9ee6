/*
 * Retry button on the clerk list's empty view; it reloads the clerks through the activity.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final ClerkListCallBack parent;

	RetryClickListener(ClerkListCallBack parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.loadClerks();

	}

}
