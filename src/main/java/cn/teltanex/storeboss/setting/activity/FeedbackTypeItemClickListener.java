/*
 * Opens the image picker on a row tap and stores the row id in uploadSize, which
 * FeedbackImagePickListener passes to uploadImage once a file arrives, so it must be set before
 * that callback runs.
 */
package cn.teltanex.storeboss.setting.activity;

import android.view.View;
import android.widget.AdapterView;

class FeedbackTypeItemClickListener implements AdapterView.OnItemClickListener {
	final CommitFeedBackActivity activity;

	FeedbackTypeItemClickListener(CommitFeedBackActivity commitFeedBackActivity) {
		activity = commitFeedBackActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		activity.imagePicker.show();
		activity.uploadSize = l;
	}
}
