/*
 * Lists the current user's feedback entries in a pull-to-refresh list. loadList builds a signed
 * URL from the stored uid and sends it. FeedbackListCallBack receives the response and the refresh
 * flag and can call showList to rebuild the adapter. The right title button and a RESULT_OK return
 * for request 2016 both lead back to this screen, which then reloads the list.
 */
package cn.teltanex.storeboss.setting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.setting.adapter.FeedBackAdapter;
import cn.teltanex.storeboss.setting.entity.FeedbackList;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class FeedBackListActivity extends BaseActivity {

	Context context75 ;
	PullToRefreshListView listView;
	private FeedBackAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context75 = this;
		setContentView(R.layout.activity_feedback_list);
		initViews();
		loadList(false);;
	}

	private void initViews() {
		this.showTitle("反馈信息");
		this.showBackButton();
		this.setRightButton("提交反馈", new FeedbackAddClickListener(FeedBackListActivity.this));
		listView = (PullToRefreshListView) findViewById(R.id.feedback_rv);
		// Only pull-from-start is enabled, so the list refreshes from the top and has no pull-up
		// loading.
		listView.setMode(Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new FeedbackListRefreshListener(FeedBackListActivity.this));
		
	}

	/**
	 * With isRefresh true, showContentView is skipped so a pull-to-refresh keeps the current list
	 * in place; the flag is also passed to the callback.
	 */
	void loadList(boolean isRefresh) {
		String url = ApiUrls.buildSignedUrl(ApiUrls.feedbackListUrl, UserPrefs.getUid());
		LogUtils.w("url反馈列表=====" + url);
		if (!isRefresh)
			this.showContentView();
		sendGet(url, new FeedbackListCallBack(FeedBackListActivity.this,isRefresh));
	}

	/**
	 * Each load replaces the adapter and the item click listener, so the listener always holds the
	 * list that is on screen.
	 */
	void showList(final List<FeedbackList> list) {
		adapter = new FeedBackAdapter(context75, list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FeedbackListItemClickListener(FeedBackListActivity.this,list));
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(context75);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(context75);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 2016 with RESULT_OK reloads the list; other results are ignored.
		if (resultCode == Activity.RESULT_OK && requestCode == 2016) {
			loadList(false);
		}
	}
}
