/*
 * Shows a paged list of the store's medical-insurance purchase orders, filtered by a keyword and
 * an optional start/end date, and lets the user attach a receipt photo to an order. onCreate
 * builds the views in initViews and then calls loadOrders, which resets offset to 0 and requests
 * the first page; loadMoreOrders moves offset on by 20 and requests the next page. Both hand their
 * responses to callback classes, and the orders list is the same object the adapter draws from.
 * Receipt upload runs in three steps: onActivityResult passes the picker result on,
 * uploadTicketFile sends the file, and submitTicket binds the uploaded value to the order at a
 * position read from preferences. Each step hands its outcome to a separate listener or callback
 * class.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.OrderList;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.DensityUtils;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.pubblico.view.CusWebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YBBuyListActivity extends BaseActivity {

	/**
	 * Set to this activity in onCreate; dialogs, the adapter and resource lookups use it.
	 */
	private Context activityContext;
	EditText searchEdit;
	PullToRefreshListView orderListView;
	RelativeLayout datePickerLayout;
	YBBuyListAdapter adapter;
	LinearLayout contentLayout;
	TextView startDateText;
	TextView endDateText;
	ImageView startDateIcon;
	ImageView endDateIcon;
	Date selectedDate;
	int selectedIndex;
	private RelativeLayout startDateLayout;
	private RelativeLayout endDateLayout;
	private Button searchButton;
	ScaleAnimation expandAnimation;
	ScaleAnimation collapseAnimation;
	/**
	 * Row offset sent with each list request: 0 for the first page, then 20, 40 and so on as
	 * loadMoreOrders is called.
	 */
	int offset;
	/**
	 * The adapter is given this same instance in initViews, so changes made to it show up after
	 * notifyDataSetChanged, unless setList swaps the adapter's list.
	 */
	List<OrderList> orders = new ArrayList<OrderList>();
	/**
	 * The year, month and day parts of both bounds are compared one field at a time by the
	 * date-order checks in loadOrders and loadMoreOrders.
	 */
	int startYear;
	int startMonth;
	int startDay;
	int endYear;
	int endMonth;
	int endDay;
	/**
	 * An empty string means no bound; the date-order check runs only when both bounds are
	 * non-empty.
	 */
	String startDate = "";
	String endDate = "";
	/**
	 * Built with this activity when the field is initialised, before onCreate runs.
	 */
	PhotoPicker photoPicker = new PhotoPicker(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activityContext = this;

		// 创建视图
		setContentView(R.layout.activity_buy_drug_list);
		showTitle("医保支付记录");
		showBackButton();
		setRightButton("规则", new YBBuyListRefreshClickListener(this));

		// initViews must run before loadOrders, because loadOrders reads searchEdit's text and the
		// callback fills the adapter.
		initViews();
		loadOrders();

	}

	/**
	 * Opens a dialog at 90% of the screen width and 80% of its height that hosts a web page. For
	 * example, a 1080×1920 px screen gives a 972×1536 px window.
	 */
	final void showRuleDialog() {
		final AlertDialog alertDialog = new AlertDialog.Builder(activityContext).create(); // 创建对话框
		// The dialog is shown first so that its window exists; the window's content is then
		// replaced with dialog_rule, and those views are looked up from the window.
		alertDialog.show(); // 显示对话框
		Window mWindow = alertDialog.getWindow();
		WindowManager.LayoutParams lp = mWindow.getAttributes();
		mWindow.getDecorView().setBackgroundResource(android.R.color.transparent); // 去除系统设置的padding
		DisplayMetrics dm = activityContext.getResources().getDisplayMetrics();
		lp.height = (int) (dm.heightPixels * 0.8);
		lp.width = (int) (dm.widthPixels * 0.9);
		mWindow.setAttributes(lp);
		mWindow.setBackgroundDrawableResource(android.R.color.transparent); // 背景透明
		mWindow.setWindowAnimations(R.style.dialog_anim_scale_style); // 自定义动画
		alertDialog.setCanceledOnTouchOutside(true); // 点击外部可关闭对话框
		mWindow.setContentView(R.layout.dialog_rule);

		ImageView closeButton = (ImageView) mWindow.findViewById(R.id.iv_close);
		closeButton.setOnClickListener(new DismissDialogListener3(this, alertDialog));
		CusWebView webView = (CusWebView) mWindow.findViewById(R.id.cwv_dialog);
		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		setting.setLoadWithOverviewMode(true);
		setting.setUseWideViewPort(true);
		setting.setJavaScriptCanOpenWindowsAutomatically(true);
		// Reserves 100 dp for the dialog's other views. At a density of 3 that is 300 px, so the
		// web content height becomes 1536 − 300 = 1236 in the example above.
		int h = DensityUtils.dip2px(activityContext, 100);
		webView.setContentSize(lp.width, lp.height - h, 10);
		webView.loadUrl("http://phone.shop-service.example/ydzx/business/sh_rule/rule.php?type=health_cate");
	}

	public void initViews() {
		contentLayout = (LinearLayout) findViewById(R.id.ll_common_pager);
		contentLayout.setVisibility(View.VISIBLE);
		searchEdit = (EditText) findViewById(R.id.et_keyword);
		startDateLayout = (RelativeLayout) findViewById(R.id.rl_time_start);
		endDateLayout = (RelativeLayout) findViewById(R.id.rl_time_until);
		startDateText = (TextView) findViewById(R.id.tv_date_start);
		endDateText = (TextView) findViewById(R.id.tv_date_until);
		startDateIcon = (ImageView) findViewById(R.id.iv_calendar_start);
		endDateIcon = (ImageView) findViewById(R.id.iv_calendar_until);
		searchButton = (Button) findViewById(R.id.btn_search);
		datePickerLayout = (RelativeLayout) findViewById(R.id.rl_date_picker_container);
		// The date picker container starts hidden.
		datePickerLayout.setVisibility(View.GONE);
		orderListView = (PullToRefreshListView) findViewById(R.id.lv_order);
		startDateIcon.setOnClickListener(new ClearStartDateListener2(this));
		endDateIcon.setOnClickListener(new ClearEndDateListener2(this));
		datePickerLayout.setOnClickListener(new ShowPanelClickListener4(this));

		// 注册选择开始日期侦听器
		startDateLayout.setOnClickListener(new StartDatePickClickListener(this));
		// 注册选择结束日期侦听器
		endDateLayout.setOnClickListener(new EndDatePickClickListener(this));
		// 注册开始搜索侦听器
		searchButton.setOnClickListener(new RefreshClickListener(this));

		adapter = new YBBuyListAdapter(activityContext, orders);
		orderListView.setAdapter(adapter);
		// Pull-to-refresh starts disabled, though the refresh and scroll listeners are still
		// registered.
		orderListView.setMode(Mode.DISABLED);
		orderListView.setOnRefreshListener(new PullRefreshListener2(this));
		orderListView.setOnScrollListener(new YBBuyListScrollListener(this));
		// Scales only vertically, from 10% to full height, pivoting on the top edge so the view
		// unrolls downward over 500 ms; collapseAnimation runs the reverse.
		expandAnimation = new ScaleAnimation(1, 1, 0.1f, 1, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		expandAnimation.setDuration(500);
		collapseAnimation = new ScaleAnimation(1, 1, 1, 0.1f, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		collapseAnimation.setDuration(500);
	}

	/**
	 * Estimates the vertical scroll distance by assuming every row is as tall as the first visible
	 * child. For example, position 3 with a height of 120 and a top of −40 gives 3·120 + 40 = 400.
	 * It returns 0 when the list has no children.
	 */
	public int computeScrollY(AbsListView listView) {
		int scrollY = 0;
		View firstVisibleChild = orderListView.getChildAt(0);
		if (firstVisibleChild != null) {
			int firstVisiblePosition = listView.getFirstVisiblePosition();
			int top = -firstVisibleChild.getTop();
			int height = firstVisibleChild.getHeight();
			scrollY = firstVisiblePosition * height + top;
		}
		return scrollY;
	}

	/** 小于10的数字添加0 */
	String formatTwoDigits(int value) {
		return (value < 10) ? ("0" + String.valueOf(value)) : String.valueOf(value);
	}

	/** 加载订单 */
	final void loadOrders() {

		offset = 0;

		// Compares year, then month, then day. Any earlier mismatch shows a toast and returns
		// without a request, and equal dates pass. For example, a start month of 5 and an end
		// month of 3 in the same year is rejected.
		if (StringUtils.isNotEmpty(startDate) && StringUtils.isNotEmpty(endDate)) {
			if (startYear > endYear) {
				ToastUtils.showShort("开始时间不能大于结束时间");
				return;
			} else if (startYear == endYear && startMonth > endMonth) {
				ToastUtils.showShort("开始时间不能大于结束时间");
				return;
			} else if (startYear == endYear && startMonth == endMonth && startDay > endDay && startDay != 0) {
				ToastUtils.showShort("开始时间不能大于结束时间");
				return;
			}
		}

		// The query carries the store id, the keyword, both date strings, the offset, a fixed "2"
		// and userId, in this order.
		String url = ApiUrls.buildSignedUrl(ApiUrls.pushOrderListUrl, UserPrefs.getStoreId(), searchEdit.getText().toString(), startDate,
				endDate, offset + "", "2", userId);
		LogUtils.e("=========" + url);
		showContentView();
		// 获取订单列表
		sendGet(url, new YBBuyListLoadCallback(this));
	}

	/** 加载更多订单 */
	final void loadMoreOrders() {

		// The offset advances before validation, and the date-order check below repeats the one in
		// loadOrders.
		offset += 20;

		if (!(StringUtils.isEmptyString(startDate) || StringUtils.isEmptyString(endDate))) {
			if (startYear > endYear) {
				ToastUtils.showShort("结束时间不能大于开始时间");
				return;
			} else if (startYear == endYear && startMonth > endMonth) {
				ToastUtils.showShort("结束时间不能大于开始时间");
				return;
			} else if (startYear == endYear && startMonth == endMonth && startDay > endDay && startDay != 0) {
				ToastUtils.showShort("结束时间不能大于等于开始时间");
				return;
			}
		}

		// Same signed list URL as loadOrders, built with the advanced offset;
		// YBBuyListLoadMoreCallback receives the page.
		String url = ApiUrls.buildSignedUrl(ApiUrls.pushOrderListUrl, UserPrefs.getStoreId(), searchEdit.getText().toString(), startDate,
				endDate, offset + "", "2");
		LogUtils.e("=========" + url);
		sendGet(url, new YBBuyListLoadMoreCallback(this));
	}

	@Override
	protected void onActivityResult(int requstCode, int resCode, Intent data) {
		super.onActivityResult(requstCode, resCode, data);
		photoPicker.handleResult(requstCode, resCode, data, new YBBuyListImageSelectListener(this));
	}

	void uploadTicketFile(File file) {

		// Uploads the picked image into HttpHelper.dirUploadImg; YBBuyListUploadCallback receives
		// the outcome.
		HttpHelper.uploadFile(file, HttpHelper.dirUploadImg, new YBBuyListUploadCallback(this));

	}

	void submitTicket(String value) {
		// Relies on the preference "post_ticket_click_position" holding a valid index into orders;
		// an index beyond the list makes get throw IndexOutOfBoundsException.
		int position = PrefsHelper.getInt("post_ticket_click_position");
		String ticketUploadUrl = ApiUrls.buildSignedUrl(ApiUrls.uploadTicketUrl, orders.get(position).orderId, "2", value);
		LogUtils.e("=========" + ticketUploadUrl);
		// The callback is given the position and the value so it can identify which order and row
		// the result belongs to.
		sendGet(ticketUploadUrl, new TicketUploadCallback(this, position, value));
	}

	/**
	 * 医保购药 列表 适配器
	 * 
	 */
	public class YBBuyListAdapter extends BaseAdapter {

		/**
		 * Starts out as the activity's orders instance.
		 */
		public List<OrderList> list;
		Context context;

		public YBBuyListAdapter(Context context, List<OrderList> list) {
			super();
			this.list = list;
			this.context = context;
		}

		/**
		 * Only swaps the reference; the caller must call notifyDataSetChanged to redraw.
		 */
		public void setList(List<OrderList> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public OrderList getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the item id.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			OrderViewHolder holder;
			// A holder is created only when a row is first inflated and is stored as its tag; the
			// tag read below serves both new and recycled rows.
			if (convertView == null) {
				holder = new OrderViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.yb_buylist_head, null);

				holder.addTimeText = (TextView) convertView.findViewById(R.id.text_bm);
				holder.companyNameText = (TextView) convertView.findViewById(R.id.text_dn);
				holder.packText = (TextView) convertView.findViewById(R.id.text_mh);
				holder.orderSnText = (TextView) convertView.findViewById(R.id.text_ddb);
				holder.statusText = (TextView) convertView.findViewById(R.id.tv_order_finish);
				holder.drugNameText = (TextView) convertView.findViewById(R.id.drug_name);
				holder.goodsNumText = (TextView) convertView.findViewById(R.id.flag);
				holder.validNumText = (TextView) convertView.findViewById(R.id.tv_yb_verified_num);
				holder.viewTicketText = (TextView) convertView.findViewById(R.id.text_available);
				holder.uploadButton = (Button) convertView.findViewById(R.id.tv_buy);
				convertView.setTag(holder);

			}

			holder = (OrderViewHolder) convertView.getTag();
			OrderList orderList = list.get(position);
			holder.addTimeText.setText(orderList.addTime);
			holder.companyNameText.setText(orderList.companyName);
			holder.orderSnText.setText(orderList.orderSn);
			// Status "2" shows the confirmed text in green; any other value, including null, shows
			// the unconfirmed text in orange.
			if ("2".equals(orderList.status)) {
				holder.statusText.setText("已确认");
				holder.statusText.setTextColor(YBBuyListActivity.this.getResources().getColor(R.color.text_green));
			} else {
				holder.statusText.setText("未确认");
				holder.statusText.setTextColor(YBBuyListActivity.this.getResources().getColor(R.color.text_oram));
			}

			holder.drugNameText.setText(orderList.cnName);
			holder.goodsNumText.setText("数量" + orderList.goodsNum);
			holder.validNumText.setText("已确认数量" + orderList.validNum);
			// An empty validNum hides the confirmed-quantity line; any other value shows it.
			if ("".equals(orderList.validNum)) {
				holder.validNumText.setVisibility(View.GONE);
			} else {
				holder.validNumText.setVisibility(View.VISIBLE);
			}
			holder.packText.setText(orderList.pack);

			// When ticketConfirm is "1", the button is disabled and orange. The text and the
			// view-ticket link depend on whether ticketPath is empty. In all other cases the
			// button is enabled and blue, with the same text and link rules.
			if ("1".equals(orderList.ticketConfirm) && StringUtils.isEmptyString( orderList.ticketPath)) {

				holder.viewTicketText.setVisibility(View.GONE);
				holder.uploadButton.setText("拍照上传小票");
				holder.uploadButton.setBackgroundResource(R.drawable.bg_shape_ora_circle);
				holder.uploadButton.setEnabled(false);
			
			}else if (!StringUtils.isEmptyString( orderList.ticketPath)&&"1".equals(orderList.ticketConfirm)) {
				holder.viewTicketText.setVisibility(View.VISIBLE);
				holder.uploadButton.setText("重新上传");
				holder.uploadButton.setBackgroundResource(R.drawable.bg_shape_ora_circle);
				holder.uploadButton.setEnabled(false);
			}
			
			else if (StringUtils.isEmptyString( orderList.ticketPath)) {

				holder.viewTicketText.setVisibility(View.GONE);
				holder.uploadButton.setText("拍照上传小票");
				holder.uploadButton.setBackgroundResource(R.drawable.bg_shape_blue_circle);
				holder.uploadButton.setEnabled(true);

			} else {
				holder.viewTicketText.setVisibility(View.VISIBLE);
				holder.uploadButton.setText("重新上传");
				holder.uploadButton.setBackgroundResource(R.drawable.bg_shape_blue_circle);
				holder.uploadButton.setEnabled(true);
			}

			// Listeners are created again on every bind, because a recycled row must point at its
			// current order and position.
			holder.viewTicketText.setOnClickListener(new TicketViewClickListener(this, orderList));
			holder.uploadButton.setOnClickListener(new PostTicketClickListener(this,position));

			return convertView;

		}

		/**
		 * Redraws a single existing row from list data without a full notifyDataSetChanged. v must
		 * be a row built by getView with a holder tag; a null view is only logged.
		 */
		public void updateView(View v, int itemIndex) {
			if (v == null) {
				LogUtils.e("====view==null");
			} else {
				LogUtils.e("====" + itemIndex);
				OrderViewHolder holder = (OrderViewHolder) v.getTag();
				OrderList orderList = list.get(itemIndex);
				holder.addTimeText.setText(orderList.addTime);
				holder.companyNameText.setText(orderList.companyName);
				holder.orderSnText.setText(orderList.orderSn);
				if ("2".equals(orderList.status)) {
					holder.statusText.setText("已确认");
					holder.statusText.setTextColor(YBBuyListActivity.this.getResources().getColor(R.color.text_green));
				} else {
					holder.statusText.setText("未确认");
					holder.statusText.setTextColor(YBBuyListActivity.this.getResources().getColor(R.color.text_oram));
				}
				holder.drugNameText.setText(orderList.cnName);
				holder.goodsNumText.setText("数量" + orderList.goodsNum);

				holder.validNumText.setText("已确认数量" + orderList.validNum);
				if ("".equals(orderList.validNum)) {
					holder.validNumText.setVisibility(View.GONE);
				} else {
					holder.validNumText.setVisibility(View.VISIBLE);
				}
				holder.packText.setText(orderList.pack);

				// Here an empty ticketPath is tested first, so such a row is enabled in blue
				// whatever ticketConfirm holds.
				if (StringUtils.isEmptyString( orderList.ticketPath)) {

					holder.viewTicketText.setVisibility(View.GONE);
					holder.uploadButton.setText("拍照上传小票");
					holder.uploadButton.setBackgroundResource(R.drawable.bg_shape_blue_circle);
					holder.uploadButton.setEnabled(true);

				} else if("1".equals(orderList.ticketConfirm)){
					holder.viewTicketText.setVisibility(View.VISIBLE);
					holder.uploadButton.setText("重新上传");
					holder.uploadButton.setBackgroundResource(R.drawable.bg_shape_ora_circle);
					holder.uploadButton.setEnabled(false);
				}else{
					holder.viewTicketText.setVisibility(View.VISIBLE);
					holder.uploadButton.setText("重新上传");
					holder.uploadButton.setBackgroundResource(R.drawable.bg_shape_blue_circle);
					holder.uploadButton.setEnabled(true);
				}
			}

		}

	}

}
