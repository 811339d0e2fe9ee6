/*
 * Shows withdrawable and frozen income with the bound bank card and a withdraw button, for a store
 * when type is "1" or for the current user when it is "2". initView picks the title and signed URL
 * by type. The store row is visible only for type "1". onResume calls loadData each time the
 * screen comes to the front, so the figures are requested again after returning from other
 * screens. The static showIncome bridge passes an entity to fillData.
 */
package cn.teltanex.storeboss.income.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.entity.CIncomeIndexEntity;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import com.lidroid.xutils.util.LogUtils;

/**
 * 店铺收入/我的收入
 * 
 */
public class CIncomeIndexActivity extends BaseActivity {
	String type;// 1:店铺收入;2:我的收入
	CIncomeIndexEntity indexEntity;
	private TextView withdrawView;
	private TextView freezeView; // 冻结金额
	private TextView withdrawButton;// 提现
	private View bankButton;
	TextView bankView;// 银行
	private TextView tipView; // 提示
	/**
	 * Built once in initView from type; it stays null if type is neither "1" nor "2".
	 */
	private String requestUrl;

	// gives other classes of the package access to fillData
	static void showIncome(CIncomeIndexActivity activity, CIncomeIndexEntity entity) {
		activity.fillData(entity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cincome_index);
		type = getIntent().getStringExtra("type");
		initView();

	}

	private void initView() {
		showBackButton();
		View storeView = findViewById(R.id.storeView);
		storeView.setOnClickListener(new IncomeStoreClickListener(this));
		switch (type) {
		case "1":
			showTitle("店铺收入");
			requestUrl = ApiUrls.buildSignedUrl(ApiUrls.cStoreWithdrawUrl, storeId);
			storeView.setVisibility(View.VISIBLE);
			break;
		case "2":
			showTitle("我的收入");
			requestUrl = ApiUrls.buildSignedUrl(ApiUrls.cChemistWithdrawUrl, userId);
			storeView.setVisibility(View.GONE);
			break;
		}
		setRightButton("记录", new IncomeCashRecordClickListener(this));
		ImageView helpImg = (ImageView) findViewById(R.id.helpImg);
		helpImg.setOnClickListener(new IncomeFrozenHelpClickListener(this));
		withdrawView = (TextView) findViewById(R.id.withdrawView);
		freezeView = (TextView) findViewById(R.id.freezeMoney);
		bankButton = findViewById(R.id.bankButton);
		bankView = (TextView) findViewById(R.id.bankView);
		tipView = (TextView) findViewById(R.id.tipView);
		withdrawButton = (TextView) findViewById(R.id.withdrawButton);
		withdrawButton.setOnClickListener(new IncomeGetCashClickListener(this));
	}

	private void loadData() {
		LogUtils.e("=========" + requestUrl);
		showContentView();
		sendGet(requestUrl, new IncomeIndexCallback(this));
	}

	void fillData(CIncomeIndexEntity entity) {
		// An empty account, or one shorter than four characters, makes the bank row open the
		// binding flow. Otherwise the row opens bank info and shows the branch plus the last four
		// characters, e.g. "6222001234" gives "尾号1234". In the first case bankView keeps its
		// earlier text.
		if (StringUtils.isEmptyString(entity.account) || entity.account.length() < 4) {
			bankButton.setOnClickListener(new IncomeBindBankClickListener(this));
		} else {
			bankButton.setOnClickListener(new IncomeBankInfoClickListener(this));
			bankView.setText(entity.subbranch + "    尾号" + entity.account.substring(entity.account.length() - 4, entity.account.length()));
		}
		if (StringUtils.isEmptyString(entity.text)) {
			tipView.setVisibility(View.GONE);
		} else {
			tipView.setVisibility(View.VISIBLE);
			tipView.setText(entity.text);
		}
		// "1".equals is null-safe: any value other than "1", including null, disables the button
		// and greys it.
		if ("1".equals(entity.isShow)) {
			withdrawButton.setEnabled(true);
			withdrawButton.setBackgroundColor(getResources().getColor(R.color.theme_green_bg_color));
		} else {
			withdrawButton.setEnabled(false);
			withdrawButton.setBackgroundColor(getResources().getColor(R.color.gray_color));
		}
		withdrawView.setText(entity.withdrawMoney);// 可提现
		freezeView.setText(entity.freezeMoney);// 冻结金额
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadData();
	}
}
