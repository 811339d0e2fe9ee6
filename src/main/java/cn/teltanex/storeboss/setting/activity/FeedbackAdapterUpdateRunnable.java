/*
 * Rebuilds the feedback image grid from the activity's current imagePaths, replacing the adapter
 * rather than updating the old one; FeedbackImageUploadCallBack runs it through runOnUiThread
 * after adding an uploaded image.
 */
package cn.teltanex.storeboss.setting.activity;

import cn.teltanex.storeboss.setting.adapter.FeedbackImageGridAdapter;

class FeedbackAdapterUpdateRunnable implements Runnable {
	final FeedbackImageUploadCallBack uploadCallBack;

	FeedbackAdapterUpdateRunnable(FeedbackImageUploadCallBack feedbackImageUploadCallBack) {
		uploadCallBack = feedbackImageUploadCallBack;
	}

	@Override
	public void run() {
		uploadCallBack.activity.imageAdapter = new FeedbackImageGridAdapter(uploadCallBack.activity.context, uploadCallBack.activity.imagePaths);
		uploadCallBack.activity.imageGrid.setAdapter(uploadCallBack.activity.imageAdapter);
	}
}
