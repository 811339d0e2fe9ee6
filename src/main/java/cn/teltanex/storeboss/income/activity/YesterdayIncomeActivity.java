/*
 * Income summary for one day, starting with yesterday. loadYesterday computes the date and calls
 * loadIncome, which labels the header, sends a signed GET for that year, month and day, and keeps
 * the request handle so onDestroy can cancel it. MonthIncomeCallback2 receives this activity
 * together with the requested date parts. The package-private TextViews, setAmount and resetViews
 * are what same-package classes can use to fill or clear the screen. The detail row gets
 * DatePickerClickListener and the list row gets IncomeRulesClickListener, both built with this
 * activity.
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
import com.lidroid.xutils.util.LogUtils;

import java.util.Calendar;

/**
 * 昨日收入清单
 */
public class YesterdayIncomeActivity extends BaseActivity {

	TextView totalText;// 当日总收入
	TextView consultIncomeText, consultCountText;
	TextView videoIncomeText, videoCountText;
	TextView phoneIncomeText, phoneCountText;
	TextView giftIncomeText, giftCountText;
	TextView rewardIncomeText, rewardCountText;
	TextView serviceIncomeText, serviceCountText;
	TextView otherIncomeText, otherCountText;
	TextView bonusText, bonusCountText;
	TextView deductText, deductCountText;
	TextView penaltyText, penaltyCountText;
	TextView refundText, refundCountText;
	TextView adjustText, adjustCountText;

	TextView consultTotalText, videoTotalText, phoneTotalText, giftTotalText;
	TextView rewardTotalText, serviceTotalText, otherTotalText;

	private View detailRow, listRow;
	/**
	 * Holds only the handle of the latest loadIncome request, because each call overwrites it.
	 */
	private HttpHandler httpHandler;
	View consultRow, videoRow, phoneRow, giftRow;

	private Context context;

	private Calendar calendar;

	TextView dateText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yesterday_summary);

		initData();
	}

	/**
	 * initViews must run first, since loadYesterday and loadIncome use dateText and the two rows
	 * that it binds.
	 */
	public void initData() {
		initViews();

		loadYesterday();
	}

	public void initViews() {
		context = this;
		showTitle("收入清单");
		showBackButton();

		consultRow = findViewById(R.id.yesterday_income_consult_row);
		videoRow = findViewById(R.id.yesterday_income_video_row);
		phoneRow = findViewById(R.id.yesterday_income_phone_row);
		giftRow = findViewById(R.id.yesterday_income_gift_row);

		consultTotalText = (TextView) findViewById(R.id.yesterday_income_consult_total_text);
		videoTotalText = (TextView) findViewById(R.id.yesterday_income_video_total_text);
		phoneTotalText = (TextView) findViewById(R.id.yesterday_income_phone_total_text);
		giftTotalText = (TextView) findViewById(R.id.yesterday_income_gift_total_text);
		rewardTotalText = (TextView) findViewById(R.id.yesterday_income_reward_total_text);
		serviceTotalText = (TextView) findViewById(R.id.yesterday_income_service_total_text);
		otherTotalText = (TextView) findViewById(R.id.yesterday_income_other_total_text);

		dateText = (TextView) findViewById(R.id.date_text);
		totalText = (TextView) findViewById(R.id.total_text);
		consultIncomeText = (TextView) findViewById(R.id.consult_income_text);
		consultCountText = (TextView) findViewById(R.id.consult_count_text);
		videoIncomeText = (TextView) findViewById(R.id.video_income_text);
		videoCountText = (TextView) findViewById(R.id.video_count_text);
		phoneIncomeText = (TextView) findViewById(R.id.phone_income_text);
		phoneCountText = (TextView) findViewById(R.id.phone_count_text);
		giftIncomeText = (TextView) findViewById(R.id.gift_income_text);
		giftCountText = (TextView) findViewById(R.id.gift_count_text);
		rewardIncomeText = (TextView) findViewById(R.id.reward_income_text);
		rewardCountText = (TextView) findViewById(R.id.reward_count_text);
		serviceIncomeText = (TextView) findViewById(R.id.service_income_text);
		serviceCountText = (TextView) findViewById(R.id.service_count_text);
		otherIncomeText = (TextView) findViewById(R.id.other_income_text);
		otherCountText = (TextView) findViewById(R.id.other_count_text);
		bonusText = (TextView) findViewById(R.id.bonus_text);
		bonusCountText = (TextView) findViewById(R.id.bonus_count_text);
		deductText = (TextView) findViewById(R.id.deduct_text);
		deductCountText = (TextView) findViewById(R.id.deduct_count_text);
		penaltyText = (TextView) findViewById(R.id.penalty_text);
		penaltyCountText = (TextView) findViewById(R.id.penalty_count_text);
		refundText = (TextView) findViewById(R.id.refund_text);
		refundCountText = (TextView) findViewById(R.id.refund_count_text);
		adjustText = (TextView) findViewById(R.id.adjust_text);
		adjustCountText = (TextView) findViewById(R.id.adjust_count_text);

		detailRow = findViewById(R.id.yesterday_income_detail_row);
		listRow = findViewById(R.id.yesterday_income_list_row);
	}

	public void loadYesterday() {
		calendar = Calendar.getInstance();
		// Going back one day crosses month and year boundaries. MONTH is zero-based, so the month
		// string adds 1: 0 becomes "1".
		calendar.add(Calendar.DATE, -1);

		loadIncome("" + calendar.get(Calendar.YEAR), "" + (calendar.get(Calendar.MONTH) + 1), "" + calendar.get(Calendar.DATE));

		LogUtils.w("data===" + calendar.get(Calendar.YEAR) + "==" + calendar.get(Calendar.MONTH) + "1==" + calendar.get(Calendar.DATE));

		// The rows get their listeners only after the first request has been sent.
		detailRow.setOnClickListener(new DatePickerClickListener(this));
		listRow.setOnClickListener(new IncomeRulesClickListener(this));
	}

	/**
	 * 获取指定日期的收入
	 * 
	 * @param year
	 * @param month
	 * @param day
	 */
	public void loadIncome(String year, String month, String day) {
		// 显示日期：
		dateText.setText(year + "年" + month + "月" + day + "日");

		// The header already shows the requested day before the request goes out, so it changes
		// even if the request fails. The parts are plain numbers without padding: month 3 and day
		// 5 give "3月5日".
		String url = ApiUrls.buildSignedUrl(ApiUrls.thisDayMoneyUrl, userId, year, month, day);

		showContentView();

		httpHandler = sendGet(url, new MonthIncomeCallback2(this, year, month, day));
	}

	/**
	 * 设置数值，为空时显示0
	 */
	public void setAmount(TextView amountText, String amount) {
		// Any value StringUtils.isNotEmpty rejects is shown as "0", so a blank result does not
		// leave the previous figure on screen.
		if (StringUtils.isNotEmpty(amount)) {
			amountText.setText(amount);
		} else {
			amountText.setText("0");
		}
	}

	public void resetViews() {
		// The two total labels get a "￥" prefix, while the others get a bare "0"; fields not
		// listed here keep their current text.
		consultTotalText.setText("￥0");
		totalText.setText("￥0");
		consultIncomeText.setText("0");
		consultCountText.setText("0");
		videoIncomeText.setText("0");
		videoCountText.setText("0");
		phoneIncomeText.setText("0");
		phoneCountText.setText("0");
		giftCountText.setText("0");
		rewardIncomeText.setText("0");
		rewardCountText.setText("0");
		serviceIncomeText.setText("0");
		serviceCountText.setText("0");
		otherIncomeText.setText("0");
		bonusText.setText("0");
		bonusCountText.setText("0");
		deductText.setText("0");
		deductCountText.setText("0");
		penaltyText.setText("0");
		penaltyCountText.setText("0");
		refundText.setText("0");
		refundCountText.setText("0");
		adjustCountText.setText("0");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Null until the first loadIncome call; after that, cancel applies only to the most recent
		// request.
		if (httpHandler != null) {
			httpHandler.cancel();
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
