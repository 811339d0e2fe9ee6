/*
 * Shows the detail of one order whose id arrives as the "order_id" intent extra. onCreate binds
 * the views and starts a signed detail request handled by OrderDetailLoadCallback2. setStatusText
 * turns a status code into its label, and fetchOrderById sends the refund request for the same id.
 * When the user leaves with the hardware back key, the result intent carries the order id only if
 * hasOrderChanged is set, so the caller can tell whether that order needs reloading.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.adapter.OrderDetailDrugListNewAdapter;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.CircleImageView;
import cn.teltanex.storeboss.pubblico.view.ListViewForScrollView;

import com.lidroid.xutils.util.LogUtils;

public class DDGOrderDetailActivity extends BaseActivity  {
 
	TextView orderIdText;
	TextView orderTimeText;
	TextView orderStatusText;
	private TextView amountText;
	TextView totalText, payTypeText, refundText, discountText;
	TextView freightText, payMoneyText, createTimeText, addressText, remarkText;
 
	ListViewForScrollView drugListView;
	
 
	OrderDetailDrugListNewAdapter drugAdapter; 
	CircleImageView avatarImage;
	String orderId;
	/**
	 * Decides what onKeyDown hands back to the caller: the real order id when true, and an empty
	 * id when false.
	 */
	boolean hasOrderChanged = false;
	Context mContext;
	View infoLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail);
		mContext=this;
		orderId = getIntent().getStringExtra("order_id");
		showTitle("订单详情");
		showBackButtonWithListener(new OrderDetailBackClickListener2(this));
		initView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is handled, so holding the key does not call finish
		// repeatedly. Returning true stops the default back handling from also running.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			if (hasOrderChanged) {
				Intent intent = new Intent();
				intent.putExtra("order_id", orderId);
				setResult(RESULT_OK, intent);
				finish();
			}else {
				// This branch still returns RESULT_OK, so a caller must check whether the id is
				// empty rather than rely on the result code.
				Intent intent = new Intent();
				intent.putExtra("order_id","");
				setResult(RESULT_OK, intent);
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initView() {
		bindViews();

		fetchOrderDetail(); 
	}

	/**
	 * 绑定控件
	 */
	private void bindViews() {
		orderIdText = (TextView) findViewById(R.id.tv_orderId);
		orderTimeText = (TextView) findViewById(R.id.tv_orderTime);// 时间
		orderStatusText = (TextView) findViewById(R.id.tv_orderStatus);// 订单状态
		payTypeText = (TextView) findViewById(R.id.tv_payType);// 支付方式

		refundText = (TextView) findViewById(R.id.tv_refund);// 是否退货

		infoLayout = findViewById(R.id.rl_info);
		totalText = (TextView) findViewById(R.id.tv_total);// 原总价
		amountText = (TextView) findViewById(R.id.tv_amount);// 实收总价

		discountText = (TextView) findViewById(R.id.tv_discount);// 优惠
		freightText = (TextView) findViewById(R.id.tv_freight);// 配送价/快递价
		payMoneyText = (TextView) findViewById(R.id.tv_payMoney);// 实付款

		createTimeText = (TextView) findViewById(R.id.tv_orderInfo_label4);// 下单时间
		addressText = (TextView) findViewById(R.id.tv_orderInfo_label2);// 收货地址
		remarkText = (TextView) findViewById(R.id.tv_orderInfo_label3);

		avatarImage = (CircleImageView) findViewById(R.id.iv_head);// 头像

		drugListView = (ListViewForScrollView) findViewById(R.id.list);
		
		// This checks the text the layout holds at bind time. setFlags(0) clears every paint flag,
		// including anti-aliasing, not just the underline.
		if(refundText.getText().toString().equals("退货退款")){
			refundText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			refundText.getPaint().setAntiAlias(true); // 抗锯齿
		}else{
			refundText.getPaint().setFlags(0); // 取消下划线
		}
	}

	final void fetchOrderById() {
		LoadingDialog.showDefault(mContext);
		// Only the order id goes into the refund URL; the reply is handled by
		// RefundSubmitCallback.
		String url = ApiUrls.buildSignedUrl(ApiUrls.refundOrderUrl,orderId);
		LogUtils.w("===url: " + url);
		sendGet(url, new RefundSubmitCallback(this));
	}
 
	final void fetchOrderDetail() {
		showContentView();
		String url = ApiUrls.buildSignedUrl(ApiUrls.orderDetailUrl, userId,orderId);
		LogUtils.w("===url: " + url);
		sendGet(url, new OrderDetailLoadCallback2(this));
	}

 
	/** 显示订单状态 */
	void setStatusText(TextView tv, String status) {
		// Switching on a String throws NullPointerException when status is null. Codes other than
		// "10" to "90" in steps of ten match no case and leave the text as it was. For example,
		// "30" sets 配药中.
		switch (status) {
		case "10":
			tv.setText("未付款");
			break;
		case "20":
			tv.setText("已付款");
			break;
		case "30":
			tv.setText("配药中");
			break;
		case "40":
			tv.setText("送药中");
			break;
		case "50":
			tv.setText("已完成");
			break;
		case "60":
			tv.setText("已关闭");
			break;
		case "70":
			tv.setText("已送达");
			break;
		case "80":
			tv.setText("退款中");
			break;
		case "90":
			tv.setText("已取货");
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(this.mContext);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(this.mContext);
	}
}
