/*
 * Shows one drug's name, pack, company and price taken only from intent extras, with no network
 * call, so the opener must pass drug_name, drug_pack, drug_company and drug_price. A missing extra
 * is joined as the text "null" after its label or the currency sign.
 */
package cn.teltanex.storeboss.order.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;

/**
 * 订单中一个药品的详情：名称、规格、厂家、价格（由订单详情传入）。
 */
public class DrugDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drug_detail);
		showBackButton();
		showTitle("药品详情");
		((TextView) findViewById(R.id.drug_detail_name)).setText(getIntent().getStringExtra("drug_name"));
		((TextView) findViewById(R.id.drug_detail_pack)).setText("规格：" + getIntent().getStringExtra("drug_pack"));
		((TextView) findViewById(R.id.drug_detail_company)).setText("厂家：" + getIntent().getStringExtra("drug_company"));
		((TextView) findViewById(R.id.drug_detail_price)).setText("￥" + getIntent().getStringExtra("drug_price"));
	}
}
