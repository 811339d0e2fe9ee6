/*
 * Shows yesterday's valid consultations by type. loadYesterday computes the previous day, and
 * loadConsultation writes it into the header and sends a signed GET.
 * YesterdayValidConsultationCallback receives this activity plus the date parts. The
 * package-private TextViews and setAmount are the members same-package classes can use to fill in
 * the figures.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import java.util.Calendar;

/**
 * 昨日有效咨询
 */
public class YesterdayValidConsultationActivity extends BaseActivity {

	TextView consultCountText, consultTimeText, consultAmountText;
	TextView picCountText, picAmountText;
	TextView videoCountText, videoTimeText, videoAmountText;
	TextView phoneCountText, phoneTimeText, phoneAmountText;
	TextView giftCountText, giftAmountText;
	TextView rewardCountText, rewardAmountText;
	TextView serviceCountText, serviceAmountText;
	TextView otherCountText;
	TextView totalCountText;

	private Calendar calendar;

	private Context context;

	private TextView dateText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yesterday_consultation);

		initData();
	}

	public void initData() {
		initViews();
		loadYesterday();
	}

	public void initViews() {
		context = this;
		showTitle("昨日有效咨询");
		showBackButton();

		dateText = (TextView) findViewById(R.id.date_text);

		// The layout ids do not match the field names; for example, consultAmountText is bound to
		// video_income_text. The field-to-id pairs below decide where each value appears, so
		// change them by id, not by field name.
		consultCountText = (TextView) findViewById(R.id.consult_income_text);
		consultTimeText = (TextView) findViewById(R.id.consult_count_text);
		consultAmountText = (TextView) findViewById(R.id.video_income_text);

		picCountText = (TextView) findViewById(R.id.video_count_text);
		picAmountText = (TextView) findViewById(R.id.phone_income_text);

		phoneAmountText = (TextView) findViewById(R.id.phone_count_text);
		phoneTimeText = (TextView) findViewById(R.id.gift_income_text);

		videoTimeText = (TextView) findViewById(R.id.gift_count_text);
		videoAmountText = (TextView) findViewById(R.id.reward_income_text);

		giftCountText = (TextView) findViewById(R.id.reward_count_text);
		giftAmountText = (TextView) findViewById(R.id.service_income_text);

		rewardCountText = (TextView) findViewById(R.id.service_count_text);
		rewardAmountText = (TextView) findViewById(R.id.other_income_text);

		serviceCountText = (TextView) findViewById(R.id.other_count_text);
		serviceAmountText = (TextView) findViewById(R.id.bonus_text);
		
		otherCountText = (TextView) findViewById(R.id.bonus_count_text);
		videoCountText = (TextView) findViewById(R.id.deduct_text);

		phoneCountText = (TextView) findViewById(R.id.deduct_count_text);
		totalCountText = (TextView) findViewById(R.id.penalty_text);
	}

	public void loadYesterday() {
		// Same one-day rollback as the other yesterday screens; MONTH is zero-based, hence the +1.
		calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, -1);
		loadConsultation("" + calendar.get(Calendar.YEAR), "" + (calendar.get(Calendar.MONTH) + 1), "" + calendar.get(Calendar.DATE));
	}

	public void loadConsultation(String year, String month, String day) {
		// 显示日期：
		dateText.setText(year + "年" + month + "月" + day + "日");

		// The URL carries only the user id; year, month and day set the header and go to the
		// callback but are not part of the request.
		String url = ApiUrls.buildSignedUrl(ApiUrls.yesterdayEffectNumUrl, userId);

		showContentView();

		sendGet(url, new YesterdayValidConsultationCallback(this, year, month, day));
	}

	/**
	 * 设置数值，为空时显示0
	 */
	public void setAmount(TextView amountText, String amount) {
		// Whatever StringUtils.isNotEmpty rejects is shown as "0" instead of being left blank.
		if (StringUtils.isNotEmpty(amount)) {
			amountText.setText(amount);
		} else {
			amountText.setText("0");
		}
	}

}
