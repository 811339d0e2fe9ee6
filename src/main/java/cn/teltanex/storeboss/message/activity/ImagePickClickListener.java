package cn.teltanex.storeboss.message.activity;

import android.view.View;

class ImagePickClickListener implements android.view.View.OnClickListener {
	final TagListCallback dialogHost;

	ImagePickClickListener(TagListCallback taglistcallback) {
		dialogHost = taglistcallback;
	}

	@Override
	public void onClick(View view) {
		// Retries the tag request on the activity held by the callback's parent.
		dialogHost.parent.activity.loadData();
	}
}
