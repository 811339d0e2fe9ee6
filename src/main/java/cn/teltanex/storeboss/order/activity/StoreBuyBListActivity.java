/*
 * Lists a store's purchase-ticket orders, filtered by keyword and an optional start and end date,
 * and attaches ticket photos to orders. onCreate builds the views and calls search(), which resets
 * the paging offset to 0 and requests the first page; loadMore() moves the offset on by 20 for the
 * next page. Both reject a start date after the end date before building the signed URL. Photo
 * results reach photoHelper through onActivityResult; uploadTicket sends a file, and postTicket
 * sends a photo string for the order whose index was saved in preferences.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.PushOrderList;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 采购小票列表
 */
public class StoreBuyBListActivity extends BaseActivity {
	private RelativeLayout startTimeLayout;
	private RelativeLayout endTimeLayout;
	private Button submitButton;
	LinearLayout filterLayout;
	EditText searchInput;
	TextView startTimeText;
	TextView endTimeText;
	ImageView startArrow;
	ImageView endArrow;
	RelativeLayout popupLayout;

	PullToRefreshListView orderListView;

	StoreBuyBListAdapter orderAdapter;

	List<PushOrderList> orderList = new ArrayList<PushOrderList>();

	Context context;

	/**
	 * Empty means no date filter: the date-order check in search and loadMore runs only when both
	 * are non-empty, and the empty values are still sent in the URL.
	 */
	String startDate = "";
	String endDate = "";

	ScaleAnimation showAnimation;
	ScaleAnimation hideAnimation;

	Date selectedDate;
	int selectedTab;
	/**
	 * Paging offset sent with each request: search resets it to 0 and each loadMore adds 20, so
	 * successive loads ask from 0, 20 and 40.
	 */
	int offset;
	/**
	 * These date parts are compared field by field in search and loadMore; a start day of 0 turns
	 * off the day check.
	 */
	int startYear;
	int endYear;
	int startMonth;
	int endMonth;
	int startDay;
	int endDay;

	PhotoPicker photoHelper = new PhotoPicker(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_buyb_list);
		showTitle("\u8d2d\u836f\u5355\u8bb0\u5f55");
		showBackButton();
		initViews();
		search();
	}

	public void initViews() {
		filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
		filterLayout.setVisibility(View.VISIBLE);

		searchInput = (EditText) findViewById(R.id.key);
		startTimeLayout = (RelativeLayout) findViewById(R.id.start_time_layout);
		endTimeLayout = (RelativeLayout) findViewById(R.id.end_time_layout);
		startTimeText = (TextView) findViewById(R.id.start_time);
		endTimeText = (TextView) findViewById(R.id.end_time);
		startArrow = (ImageView) findViewById(R.id.start_time_arrow);
		endArrow = (ImageView) findViewById(R.id.end_time_arrow);

		submitButton = (Button) findViewById(R.id.start_to_search);
		
		popupLayout = (RelativeLayout) findViewById(R.id.popup_layout);
		popupLayout.setVisibility(View.GONE);

		orderListView = (PullToRefreshListView) findViewById(R.id.activity_buyb_list);
		startArrow.setOnClickListener(new ClearStartDateClickListener(this));
		endArrow.setOnClickListener(new ClearEndDateClickListener(this));
		popupLayout.setOnClickListener(new ShowPanelClickListener3(this));
		startTimeLayout
				.setOnClickListener(new StartDatePickerClickListener2(this));
		endTimeLayout.setOnClickListener(new EndDatePickerClickListener2(this));
		submitButton.setOnClickListener(new ListActionClickListener(this));
		orderAdapter = new StoreBuyBListAdapter(this,this, orderList);
		orderListView.setAdapter(orderAdapter);

		// DISABLED turns off the library list's pull gestures, but the refresh and scroll
		// listeners below are still attached.
		orderListView.setMode(Mode.DISABLED);
		orderListView.setOnRefreshListener(new PullUpRefreshListener(this));
		orderListView.setOnScrollListener(new StoreBuyBListScrollListener(this));

		// Scales height from 10% to full size over 500 ms, pivoted at the view's right edge and
		// top (x 1.0, y 0.0 of itself); hideAnimation runs the same scale in reverse.
		showAnimation = new ScaleAnimation(1.0f, 1.0f, 0.1f, 1.0f,
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
				0.0f);
		showAnimation.setDuration(500);
		hideAnimation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.1f,
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
				0.0f);
		hideAnimation.setDuration(500);
	}

	/**
	 * Estimates the scroll distance in pixels, assuming every row is as tall as the first visible
	 * child: position 3 with 100 px rows and the child's top at -40 gives 3*100+40 = 340. With no
	 * child it returns 0.
	 */
	public int getScrollOffset(AbsListView view) {
		int firstVisiblePosition = view.getFirstVisiblePosition();
		View firstV = orderListView.getChildAt(0);

		int top = firstV == null ? 0 : -firstV.getTop();
		int offset = firstV == null ? 0 : firstVisiblePosition
				* firstV.getHeight() + top;

		return offset;
	}

	/**
	 * Zero-pads values below 10 for date text: 7 gives "07", 12 gives "12".
	 */
	String padTwoDigits(int x) {
		return x < 10 ? "0" + String.valueOf(x) : String.valueOf(x);
	}

	final void search() {
		offset = 0;
		if (StringUtils.isNotEmpty(startDate)
				&& StringUtils.isNotEmpty(endDate)) {
			// Checks the year first, then the month, then the day, each only when the earlier
			// fields are equal; for example, the same year and month with start day 12 and end day
			// 5 shows the warning and sends nothing.
			if (startYear > endYear) {
				ToastUtils.showShort("\u5f00\u59cb\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u7ed3\u675f\u65f6\u95f4");
				return;
			}
			if (startYear == endYear) {
				if (startMonth > endMonth) {
					ToastUtils.showShort("\u5f00\u59cb\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u7ed3\u675f\u65f6\u95f4");
					return;
				}
			}
			if (startYear == endYear) {
				if (startMonth == endMonth) {
					if (startDay > endDay&&startDay!=0) {
						ToastUtils.showShort("\u5f00\u59cb\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u7ed3\u675f\u65f6\u95f4");
						return;
					}
				}
			}

		}
		String url = ApiUrls.buildSignedUrl(ApiUrls.pushOrderListUrl,
				UserPrefs.getStoreId(), searchInput.getText().toString(),
				startDate, endDate, offset + "", "1",userId);
		LogUtils.e("=========" + url);
		// Only this first-page search calls showContentView before sending; loadMore sends
		// directly.
		showContentView();
		sendGet(url, new StoreBuyBLoadCallback(this));
	}

	final void loadMore() {
		offset += 20;
		if (!StringUtils.isEmptyString(startDate)
				&& !StringUtils.isEmptyString(endDate)) {
			if (startYear > endYear) {
				ToastUtils.showShort("\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u5f00\u59cb\u65f6\u95f4");
				return;
			}
			if (startYear == endYear) {
				if (startMonth > endMonth) {
					ToastUtils.showShort("\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u5f00\u59cb\u65f6\u95f4");
					return;
				}
			}
			if (startYear == endYear) {
				if (startMonth == endMonth) {
					// Like search(), this rejects a start day after the end day in the same
					// month.
					if (startDay > endDay&&startDay!=0) {
						ToastUtils.showShort("\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u7b49\u4e8e\u5f00\u59cb\u65f6\u95f4");
						return;
					}
				}
			}
		}
		String url = ApiUrls.buildSignedUrl(ApiUrls.pushOrderListUrl,
				UserPrefs.getStoreId(), searchInput.getText().toString(),
				startDate, endDate, offset + "", "1");
		LogUtils.e("=========" + url);
		sendGet(url, new LoadMoreCallback2(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, whatever its request code, goes to photoHelper with an ImageSelectCallback
		// bound to this activity.
		photoHelper.handleResult(requestCode, resultCode, data, new ImageSelectCallback(this));
	}

	/**
	 * Uploads the file to the image upload directory; UploadImageCallback receives the outcome.
	 */
	void uploadTicket(File photo) {
		HttpHelper.uploadFile(photo, HttpHelper.dirUploadImg,
				new UploadImageCallback(this));
	}

	void postTicket(String photo) {
		// The order index comes from a saved preference, not a parameter, so it must be stored
		// before this runs and must fall inside orderList, or get() throws
		// IndexOutOfBoundsException.
		int position = PrefsHelper.getInt("post_ticket_click_position");

		String url = ApiUrls.buildSignedUrl(ApiUrls.uploadTicketUrl,
				orderList.get(position).orderId, "1", photo);
		LogUtils.e("=========" + url);
		// The callback gets the same position and photo string that were used to build the
		// request.
		sendGet(url, new UploadTicketCallback(this, position, photo));
	}
}
