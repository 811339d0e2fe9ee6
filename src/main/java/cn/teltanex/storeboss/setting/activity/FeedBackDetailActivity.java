/*
 * Shows one feedback item and the reply to it. onCreate reads the "feedbackId" extra, finds the
 * views and calls loadDetail, which requests a signed detail URL. FeedbackDetailCallBack receives
 * the response and can pass the parsed FeedbackDetail to showDetail, which fills the text and
 * shows or hides the two image grids.
 */
package cn.teltanex.storeboss.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.GridViewForScrollView;
import cn.teltanex.storeboss.setting.adapter.FeedBackImgAdapter;
import cn.teltanex.storeboss.setting.entity.FeedbackDetail;

import com.lidroid.xutils.util.LogUtils;

public class FeedBackDetailActivity extends BaseActivity {

	/**
	 * Overwritten by the "feedbackId" extra in onCreate, so it is null when the intent does not
	 * carry that extra.
	 */
	private String feedbackId = "";

	private TextView titleView;
	private TextView dateView;
	private TextView replyDateView;
	private TextView contentView;
	private TextView replyContentView;
	private GridViewForScrollView imageGrid;
	private GridViewForScrollView replyImageGrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback_detail);
		feedbackId = this.getIntent().getStringExtra("feedbackId");
		initViews();
		loadDetail();
	}

	private void initViews() {
		this.showBackButton();
		this.showTitle("反馈回复");
		titleView = (TextView) findViewById(R.id.feedback_title_txt);
		dateView = (TextView) findViewById(R.id.item_feedback_date_txt);
		replyDateView = (TextView) findViewById(R.id.item_feedback_reply_date_txt);
		contentView = (TextView) findViewById(R.id.item_feedback_content_txt);
		replyContentView = (TextView) findViewById(R.id.item_feedback_reply_content_txt);
		imageGrid = (GridViewForScrollView) findViewById(R.id.item_feedback_image_gv);
		replyImageGrid = (GridViewForScrollView) findViewById(R.id.item_feedback_reply_image_gv);
	}

	final void loadDetail() {
		final String url = ApiUrls.buildSignedUrl(ApiUrls.feedbackDetailUrl, feedbackId);
		LogUtils.w("url=======" + url);
		// The content view is shown before the request is sent, not after the response arrives.
		this.showContentView();
		sendGet(url, new FeedbackDetailCallBack(FeedBackDetailActivity.this));
	}

	/**
	 * Expects detail to be non-null; its fields are written to the views directly.
	 */
	void showDetail(FeedbackDetail detail) {
		dateView.setText(detail.date);
		contentView.setText(detail.content);
		titleView.setText(detail.title);
		// "0" means the feedback has not been replied to yet
		if ("0".equals(detail.isReply)) {
			replyDateView.setText("");
			replyContentView.setText("暂未回复，请稍后......");
			replyImageGrid.setVisibility(View.GONE);
		} else {
			replyDateView.setText(detail.toDate);
			replyContentView.setText(detail.toContent);
			replyImageGrid.setVisibility(View.VISIBLE);
		}
		// The submitted images grid is shown only when the list has at least one URL.
		if (detail.urlList != null && detail.urlList.size() > 0) {
			imageGrid.setVisibility(View.VISIBLE);
			FeedBackImgAdapter imgAdapter = new FeedBackImgAdapter(context, detail.urlList);
			imageGrid.setAdapter(imgAdapter);
		} else {
			imageGrid.setVisibility(View.GONE);
		}
		// Runs after the isReply branch, so the URL list decides the reply grid's final
		// visibility: isReply "1" with an empty tourlList still ends GONE.
		if (detail.tourlList != null && detail.tourlList.size() > 0) {
			replyImageGrid.setVisibility(View.VISIBLE);
			FeedBackImgAdapter imgAdapter = new FeedBackImgAdapter(context, detail.tourlList);
			replyImageGrid.setAdapter(imgAdapter);
		} else {
			replyImageGrid.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(context);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(context);
	}

}
