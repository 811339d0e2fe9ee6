/*
 * Shows one withdrawal record. onCreate reads the record id from the "id" extra, and loadDetail
 * sends a signed GET for it through CashDetailCallback. The static showRecord bridge passes a
 * record to fillRecord. The right-hand "疑问" button gets a CashDetailHelpClickListener.
 */
package cn.teltanex.storeboss.income.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.entity.CGetCashRecord;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;

import com.lidroid.xutils.util.LogUtils;

/**
 * 提现详情
 * 
 */
public class CGetCashDetailActivity extends BaseActivity {

	private String recordId;

	// gives other classes of the package access to fillRecord
	static void showRecord(CGetCashDetailActivity activity, CGetCashRecord record) {
		activity.fillRecord(record);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cget_cashrecord);
		recordId = getIntent().getStringExtra("id");

		showBackButton();
		showTitle("提现详情");
		setRightButton("疑问", new CashDetailHelpClickListener(this));
		loadDetail();
	}

	private void loadDetail() {
		// The record id from the intent is the only value signed into the request URL.
		String requestUrl = ApiUrls.buildSignedUrl(ApiUrls.cWithdrawInfoUrl, recordId);
		LogUtils.e("=========" + requestUrl);
		showContentView();
		sendGet(requestUrl, new CashDetailCallback(this));
	}

	/**
	 * The bank line is the bank name plus the last four characters of account, e.g. account
	 * "6222001234" gives "尾号1234", so account must hold at least four characters.
	 */
	void fillRecord(CGetCashRecord record) {
		((TextView) findViewById(R.id.content)).setText(record.money);
		((TextView) findViewById(R.id.feeMoney)).setText(record.taxMoney);
		((TextView) findViewById(R.id.realMoney)).setText(record.lastMoney);
		((TextView) findViewById(R.id.date)).setText(record.date);
		((TextView) findViewById(R.id.bank)).setText(record.bankName + "尾号"
				+ record.account.substring(record.account.length() - 4, record.account.length()));
		TextView statusView = (TextView) findViewById(R.id.failReason);
		// Status "0", "1" and "2" map to arrived, paying and failed; any other value leaves the
		// view's text as it was.
		switch (record.status) {
		case "0":
			statusView.setText("已到账");
			break;
		case "1":
			statusView.setText("打款中");
			break;
		case "2":
			statusView.setText("打款失败");
			break;
		}
	}

}
