/*
 * Shows the review state of a close-order request. loadDetail requests the detail for orderId with
 * a signed GET. showDetail renders a CloseOrderData as a status label, the reason, the detail text
 * and any non-empty images, and binds the cancel and agree buttons to that record. cancelApply
 * sends a cancel request with a reason. When a child activity returns RESULT_OK for request code
 * 1214, the detail is loaded again.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.adapter.CloseOrderPicAdapter;
import cn.teltanex.storeboss.order.entity.CloseOrderData;
import cn.teltanex.storeboss.order.entity.CloseOrderPic;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

// 关闭订单审核详情页面，按审核状态展示
public class CloseOrderDetailActivity extends BaseActivity {

	private TextView statusText;
	private TextView reasonText;
	private TextView detailText;
	private GridView picGrid;
	private Button cancelButton;
	private Button agreeButton;
	/**
	 * Compared in onActivityResult; the parameter there has the same name, so the field is read as
	 * this.requestCode.
	 */
	private final int requestCode = 1214;

	String orderId;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_close_detail);
		context = this;

		// orderId stays null when the extra is missing or empty.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
			orderId = getIntent().getStringExtra("orderId");
		}
		showBackButton();
		showTitle("关闭订单审核");
		initViews();
		loadDetail();

	}

	/**
	 * Switches to the content view and sends the detail request; CloseOrderDetailLoadCallback
	 * receives the response.
	 */
	final void loadDetail() {
		if (TextUtils.isEmpty(orderId)) {
			showDefaultErrorView();
		}

		showContentView();

		String url = ApiUrls.buildSignedUrl(ApiUrls.closeOrderDetailUrl, getUserId2(), orderId);
		sendGet(url, new CloseOrderDetailLoadCallback(this));
	}

	void showDetail(CloseOrderData info) {
		// When reviewOrderDetail is null nothing changes and the buttons get no listeners.
		if (info.reviewOrderDetail != null) {
			// 订单状态 1:通过 2:不通过 3:审核中 4:取消申请
			switch (info.reviewOrderDetail.states) {
			case "1":
				statusText.setText("通过");
				break;
			case "2":
				statusText.setText("不通过");
				break;
			case "3":
				statusText.setText("审核中");
				break;
			case "4":
				statusText.setText("取消申请");
				break;
			default:
				break;
			}
			reasonText.setText(info.reviewOrderDetail.reasonContent);
			// An empty or null detail shows "暂无".
			if (!TextUtils.isEmpty(info.reviewOrderDetail.reasonDetial)) {
				detailText.setText(info.reviewOrderDetail.reasonDetial);

			} else {
				detailText.setText("暂无");
			}
			// Only non-empty images are collected, so the list has 0 to 3 entries; for example,
			// image1 and image3 set gives two pictures, and with none the grid is hidden.
			List<CloseOrderPic> list = new ArrayList<CloseOrderPic>();
			if (!TextUtils.isEmpty(info.reviewOrderDetail.image1)) {
				list.add(new CloseOrderPic(info.reviewOrderDetail.image1));
			}
			if (!TextUtils.isEmpty(info.reviewOrderDetail.image2)) {
				list.add(new CloseOrderPic(info.reviewOrderDetail.image2));
			}
			if (!TextUtils.isEmpty(info.reviewOrderDetail.image3)) {
				list.add(new CloseOrderPic(info.reviewOrderDetail.image3));
			}
			if (list.size() > 0) {
				picGrid.setVisibility(View.VISIBLE);
				CloseOrderPicAdapter adapter = new CloseOrderPicAdapter(context, list);
				picGrid.setAdapter(adapter);
			} else {
				picGrid.setVisibility(View.GONE);
			}

			// Both listeners capture this loaded info, so they act on the record currently shown.
			cancelButton.setOnClickListener(new ComplainClickListener(this, info));
			agreeButton.setOnClickListener(new EditApplyClickListener(this, info));

		}

	}

	/**
	 * Arguments: user id, orderId and the given reason; CancelApplyCallback receives the response.
	 */
	void cancelApply(String reason) {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showShort("网络不好，请重试");
		}

		String url = ApiUrls.buildSignedUrl(ApiUrls.cancelOrderUrl, getUserId2(), orderId, reason);
		LogUtils.w("取消申请接口url =====" + url);
		sendGet(url, new CancelApplyCallback(this));
	}

	/** 初始化控件 */
	private void initViews() {
		statusText = (TextView) findViewById(R.id.text_status);
		reasonText = (TextView) findViewById(R.id.text_reason);
		detailText = (TextView) findViewById(R.id.text_detail);
		picGrid = (GridView) findViewById(R.id.grid_pic);
		cancelButton = (Button) findViewById(R.id.button_cancel);
		agreeButton = (Button) findViewById(R.id.button_agree);

	}

	@Override
	protected void onResume() {

		super.onResume();
		TrackingHelper.pauseTracking(activity);
	}

	@Override
	protected void onPause() {

		super.onPause();
		TrackingHelper.resumeTracking(activity);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		// Reloads only when the result is OK and the request code matches 1214; other results are
		// ignored.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == this.requestCode) {
				loadDetail();
			}
		}

	}

}
