/*
 * Shows a monthly income statement for the current user. A fromType of "1" requests the current
 * month and shows the month hint; any other value requests the previous month. initViews must run
 * before loadCurrentMonth, because the latter reads fromType and the views. requestBill sends a
 * signed GET for user, year and month and keeps the HttpHandler so onDestroy can cancel it.
 * MonthIncomeCallback receives the year, month and type, and setAmount and resetValues write
 * values into the views.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.http.HttpHandler;

import java.util.Calendar;

public class IncomeBillActivity extends BaseActivity {
	private Context billContext;
	// 类型1：本月收入清单，2：收入清单
	private String fromType;
	// 发请求时的handle
	private HttpHandler requestHandler;

	View totalRow;
	View cashRow;
	View commissionRow;
	View bonusRow;
	TextView totalAmountText;
	TextView cashAmountText;
	TextView commissionAmountText;
	TextView bonusAmountText;
	TextView penaltyAmountText;
	TextView refundAmountText;
	TextView otherAmountText;
	TextView monthTitleText;
	TextView monthAmountText;
	TextView orderIncomeText;
	TextView consultIncomeText;
	TextView bonusIncomeText;
	TextView penaltyText;
	TextView refundText;
	TextView cashText;
	TextView depositText;
	TextView feeText;
	TextView subsidyText;
	TextView rewardText;
	TextView adjustText;
	TextView extraText;
	TextView miscText;
	TextView otherText;
	TextView totalOrderText;
	TextView validOrderText;
	TextView invalidOrderText;
	TextView orderCountText;
	TextView consultCountText;
	TextView validConsultText;
	TextView invalidConsultText;
	TextView commentCountText;
	TextView refundCountText;
	TextView totalCountText;
	
	Calendar calendar;
	private TextView monthHintView;
	private View monthButton;
	private View detailButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income_bill);
		loadBill();
	}

	/**
	 * Views are looked up first, since loadCurrentMonth and requestBill write to them.
	 */
	public void loadBill() {
		initViews();
		loadCurrentMonth();
	}

	public void initViews() {
		billContext = this;

		fromType = getIntent().getStringExtra("fromType");
		if (fromType.equals("1")) {
			showTitle("本月收入清单");
		} else {
			showTitle("收入清单");
		}
		showBackButton();
		totalRow = findViewById(R.id.totalRow);
		cashRow = findViewById(R.id.cashRow);
		commissionRow = findViewById(R.id.commissionRow);
		bonusRow = findViewById(R.id.bonusRow);
		totalAmountText = (TextView) findViewById(R.id.totalText);
		cashAmountText = (TextView) findViewById(R.id.cashText);
		commissionAmountText = (TextView) findViewById(R.id.commissionText);
		bonusAmountText = (TextView) findViewById(R.id.bonusText);
		penaltyAmountText = (TextView) findViewById(R.id.penaltyText);
		refundAmountText = (TextView) findViewById(R.id.refundText);
		otherAmountText = (TextView) findViewById(R.id.otherText);
		monthTitleText = (TextView) findViewById(R.id.monthText);
		monthAmountText = (TextView) findViewById(R.id.monthAmountText);
		orderIncomeText = (TextView) findViewById(R.id.orderText);
		consultIncomeText = (TextView) findViewById(R.id.consultText);
		bonusIncomeText = (TextView) findViewById(R.id.bonus2Text);
		penaltyText = (TextView) findViewById(R.id.penalty2Text);
		refundText = (TextView) findViewById(R.id.refund2Text);
		cashText = (TextView) findViewById(R.id.cash2Text);
		depositText = (TextView) findViewById(R.id.depositText);
		feeText = (TextView) findViewById(R.id.feeText);
		subsidyText = (TextView) findViewById(R.id.subsidyText);
		rewardText = (TextView) findViewById(R.id.rewardText);
		adjustText = (TextView) findViewById(R.id.adjustText);
		extraText = (TextView) findViewById(R.id.extraText);
		miscText = (TextView) findViewById(R.id.miscText);
		otherText = (TextView) findViewById(R.id.other2Text);
		totalOrderText = (TextView) findViewById(R.id.totalOrderText);
		validOrderText = (TextView) findViewById(R.id.validOrderText);
		invalidOrderText = (TextView) findViewById(R.id.invalidOrderText);
		orderCountText = (TextView) findViewById(R.id.orderText2);
		consultCountText = (TextView) findViewById(R.id.consultText2);
		validConsultText = (TextView) findViewById(R.id.validConsultText);
		invalidConsultText = (TextView) findViewById(R.id.invalidConsultText);
		commentCountText = (TextView) findViewById(R.id.commentCountText);
		refundCountText = (TextView) findViewById(R.id.refundCountText);
		totalCountText = (TextView) findViewById(R.id.totalCountText);
		monthHintView = (TextView) findViewById(R.id.hintText);
		monthButton = findViewById(R.id.monthButton);
		detailButton = findViewById(R.id.detailButton);
	}

	public void loadCurrentMonth() {
		calendar = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so type "1" adds one: month index 2 sends "3".
		if (fromType.equals("1")) {
			requestBill(calendar.get(Calendar.YEAR) + "", (calendar.get(Calendar.MONTH) + 1) + "", "1");
			monthHintView.setVisibility(View.VISIBLE);
		} else {
			// For the previous month, index 0 rolls back to month "12" of the prior year.
			// Otherwise the 0-based index is itself the previous month's number, e.g. index 2
			// sends "2".
			if (calendar.get(Calendar.MONTH) == 0) {
				requestBill((calendar.get(Calendar.YEAR) - 1) + "", "12", "2");
			} else {
				requestBill(calendar.get(Calendar.YEAR) + "", calendar.get(Calendar.MONTH) + "", "2");
			}
			monthHintView.setVisibility(View.GONE);
		}
		monthButton.setOnClickListener(new ShowMonthPickerClickListener(this));
		detailButton.setOnClickListener(new OpenIncomeRulesClickListener(this));
	}

	public void requestBill(String year, String month, final String type) {
		// The title and hint follow the type passed in rather than fromType, so each call sets the
		// heading for the type it is given.
		if (type.equals("1")) {
			showTitle("本月收入清单");
			monthHintView.setVisibility(View.VISIBLE);
		} else {
			showTitle("收入清单");
			monthHintView.setVisibility(View.GONE);
		}
		// The heading reads year, "年", month, "月", with no zero padding on the month.
		monthTitleText.setText(year + "年" + month + "月");
		String requestUrl = ApiUrls.buildSignedUrl(ApiUrls.thisMonthMoneyUrl, userId, year, month);
		showContentView();
		// The handler is kept so onDestroy can cancel the request. Each call replaces it, so only
		// the latest request is cancelled there.
		requestHandler = sendGet(requestUrl, new MonthIncomeCallback(this, year, month, type));
	}

	/**
	 * Shows the amount as given, or "0" when StringUtils.isNotEmpty rejects it.
	 */
	public void setAmount(TextView view, String amount) {
		if (StringUtils.isNotEmpty(amount)) {
			view.setText(amount);
		} else {
			view.setText("0");
		}
	}

	/**
	 * Writes zeros into the listed views, with "0元" for the total and "￥0" for the month amount;
	 * views not set here keep their text.
	 */
	public void resetValues() {
		totalAmountText.setText("0元");
		monthAmountText.setText("￥0");
		orderIncomeText.setText("0");
		consultIncomeText.setText("0");
		bonusIncomeText.setText("0");
		penaltyText.setText("0");
		refundText.setText("0");
		cashText.setText("0");
		feeText.setText("0");
		subsidyText.setText("0");
		rewardText.setText("0");
		adjustText.setText("0");
		extraText.setText("0");
		miscText.setText("0");
		totalOrderText.setText("0");
		validOrderText.setText("0");
		invalidOrderText.setText("0");
		orderCountText.setText("0");
		consultCountText.setText("0");
		validConsultText.setText("0");
		invalidConsultText.setText("0");
		commentCountText.setText("0");
		totalCountText.setText("0");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when no request has been sent yet.
		if (requestHandler != null) {
			requestHandler.cancel();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(billContext);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(billContext);
	}
}
