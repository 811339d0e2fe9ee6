/*
 * Opens FeedBackDetailActivity for the tapped row, passing that entry's feedbackId as the extra
 * "feedbackId".
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.setting.entity.FeedbackList;

import java.util.List;

class FeedbackListItemClickListener implements AdapterView.OnItemClickListener {
	final FeedBackListActivity activity;
	final List<FeedbackList> feedbackList;

	FeedbackListItemClickListener(FeedBackListActivity feedBackListActivity, List<FeedbackList> list) {
		activity = feedBackListActivity;
		feedbackList = list;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		Intent intent = new Intent(activity.context, FeedBackDetailActivity.class);
		// Adapter positions run one ahead of the list, so position 3 opens feedbackList.get(2),
		// and the position must be at least 1.
		intent.putExtra("feedbackId", feedbackList.get(i-1).feedbackId);
		activity.startActivity(intent);
	}
}
