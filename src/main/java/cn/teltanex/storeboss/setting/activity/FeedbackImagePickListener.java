/*
 * Passes each picked file to uploadImage together with the activity's current uploadSize, which
 * FeedbackTypeItemClickListener sets from the tapped row id.
 */
package cn.teltanex.storeboss.setting.activity;

import java.io.File;

import cn.teltanex.storeboss.pubblico.common.FileCallback;

class FeedbackImagePickListener implements FileCallback {
	final CommitFeedBackActivity activity;

	FeedbackImagePickListener(CommitFeedBackActivity commitFeedBackActivity) {
		activity = commitFeedBackActivity;
	}

	@Override
	public void onFileReceived(File file) {
		activity.uploadImage(file, activity.uploadSize);
	}
}
