/*
 * Result screen shown after a medical-insurance payment, reading title, orderSn and orderId from
 * the launching intent and showing a success icon with the order number. The buttons for a new
 * order, going home and closing are wired to listener classes. It has the same receipt-upload
 * chain as the order list: onActivityResult passes picker results on, uploadTicketFile uploads the
 * image, and submitTicket sends the value against orderId. onKeyDown takes over the first Back
 * press.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.activity.MainActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

import java.io.File;

/** 支付成功界面 */
public class YBPayOffLineActivity extends BaseActivity {

	private TextView titleText;
	private TextView secondaryText;
	private TextView orderNoText;
	private ImageView statusImage;
	Button newPrescriptionButton;
	Button homeButton;
	private String orderSn;
	private String title;
	private String orderId;
	Context activityContext;
	ImageView ticketImage;
	View ticketView;
	/**图片选择器*/
	PhotoPicker photoPicker = new PhotoPicker(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_result);
		activityContext = this;

		// Each extra is null if the intent lacks it; a missing orderSn then shows as "null" in the
		// order-number text.
		title = getIntent().getStringExtra("title");
		orderSn = getIntent().getStringExtra("orderSn");
		orderId = getIntent().getStringExtra("orderId");
		showTitle(title);

		statusImage = (ImageView) findViewById(R.id.iv_pay_status);
		titleText = (TextView) findViewById(R.id.tv_msg);
		secondaryText = (TextView) findViewById(R.id.tv_msg_secondary);
		secondaryText.setVisibility(View.GONE);
		orderNoText = (TextView) findViewById(R.id.tv_order_no);
		orderNoText.setText("医保支付编号：" + orderSn);
		newPrescriptionButton = (Button) findViewById(R.id.btn_new_pay);
		homeButton = (Button) findViewById(R.id.btn_to_home);

		titleText.setText(title);
		statusImage.setImageResource(R.drawable.icon_pay_success);
		newPrescriptionButton.setText("新生成购药单");
		homeButton.setText("返回首页");

		newPrescriptionButton.setOnClickListener(new YBNewOrderListener(this));

		 homeButton.setOnClickListener(new YBHomeListener(this));

		// The ticket image views are package-visible fields so that the listener and callback
		// classes built with this activity can reach them.
		findViewById(R.id.ll_order).setVisibility(View.VISIBLE);
		ticketImage = (ImageView) findViewById(R.id.iv_pic);
		ticketView=findViewById(R.id.ll_pic);

		Button button=(Button) findViewById(R.id.btn_close);
		
		button.setOnClickListener(new YBCloseListener(this));
	

		
	}

	@Override
	protected void onActivityResult(int requstCode, int resCode, Intent data) {
		super.onActivityResult(requstCode, resCode, data);
		// Every result is handed to photoPicker along with its codes, and YBImageFileCallback
		// receives the outcome.
		photoPicker.handleResult(requstCode, resCode, data, new YBImageFileCallback(this));
	}

	void uploadTicketFile(File file) {
		HttpHelper.uploadFile(file, HttpHelper.dirUploadImg, new YBSubmitCallback(this));
	}

	void submitTicket(String value) {
		// Ties the uploaded value to this screen's orderId, with the fixed "2" also used by the
		// list screen.
		String ticketUploadUrl = ApiUrls.buildSignedUrl(ApiUrls.uploadTicketUrl, orderId, "2", value);
		LogUtils.e("=========" + ticketUploadUrl);
		sendGet(ticketUploadUrl, new YBUploadCallback(this, value));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// 这里block返回键!
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// A title of "登记成功" opens MainActivity before finishing; any other title just
			// finishes. Returning true skips the default Back behaviour in both cases.
			if (StringUtils.isNotEmpty(title) && title.equals("登记成功")) {
				startActivity(new Intent(activityContext, MainActivity.class));
				finish();
			} else {
				finish();
			}

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(activityContext);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(activityContext);
	}

}
