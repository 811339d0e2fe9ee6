/*
 * Retries the tag list load: a tap on the empty or error view calls the activity's loadData again.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final TagListCallback2 parent;

	RetryClickListener(TagListCallback2 parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.activity.loadData();
	}
}
