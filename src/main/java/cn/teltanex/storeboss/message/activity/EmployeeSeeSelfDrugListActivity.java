/*
 * Edits a custom drug list and returns it to the caller. The list starts from the Intent's
 * "drugList" extra. AddDrugClickListener and onActivityResult merge in more drugs, skipping
 * duplicates by drugId. EditDrugListAdapter shows the list and reports edits through
 * DrugListChangeListener. The footer shows the total of price times quantity. submitSelected
 * validates every price and hands copies back as "choosedDrug" with RESULT_OK.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.adapter.DrugEditCallback;
import cn.teltanex.storeboss.message.adapter.EditDrugListAdapter;
import cn.teltanex.storeboss.message.entity.DrugList;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 员工看自定义用药单列表
 * 
 */
public class EmployeeSeeSelfDrugListActivity extends BaseActivity {
	private ListView listView;
	private TextView totalText;
	private View footerView, emptyView;
	Context context;

	private EditDrugListAdapter adapter;
	/**
	 * Shared by reference with the adapter, so every add must be followed by notifyDataSetChanged.
	 */
	List<DrugList> selectedDrugs = new ArrayList<DrugList>();
	private Button sendButton;

	private DecimalFormat priceFormat = new DecimalFormat("##0.00");

	/**
	 * Results reach addDrugs only when their request code equals this value.
	 */
	private final int requestCode = 1443;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_employee_see_self_drug_list);

		context = this;
		initViews();
		initList();
	}

	private void initViews() {
		showBackButton();
		showTitle("用药单");

		listView = (ListView) findViewById(R.id.lv_prescription);
		emptyView = findViewById(R.id.empty_view);
		emptyView.setVisibility(View.VISIBLE);

		sendButton = (Button) findViewById(R.id.bt_submit);
		sendButton.setText("发送");
		setRightButton("添加药品", new AddDrugClickListener(this));
		sendButton.setOnClickListener(new ClearDrugListClickListener(this));
	}

	/**
	 * 提交選中的藥品，退出该界面，数据返回上一个页面
	 */
	final void submitSelected() {
		// Checks are done in order: empty list first, then any price that is null, "", "0" or
		// "0.00"; the first failure shows a toast and nothing is returned.
		if (selectedDrugs.size() == 0) {
			ToastUtils.showShort("您还没有选择药品");
			return;
		}
		for (DrugList bean : selectedDrugs) {
			if (bean.drugPrice == null || bean.drugPrice.equals("")
					|| bean.drugPrice.equals("0.00")
					|| bean.drugPrice.equals("0")) {
				ToastUtils.showShort("请填写正确的价格");
				return;
			}
		}

		List<DrugList> drugList = new ArrayList<DrugList>();
		for (DrugList drug : selectedDrugs) {
			// Fresh DrugList objects carry only the copied fields back, not the instances the
			// adapter is holding.
			DrugList drug2 = new DrugList();
			drug2.setDrugId(drug.getDrugId());
			drug2.setDrugNum(drug.getDrugNum());

			drug2.setPack(drug.getPack());
			drug2.setOTC(drug.getOTC());
			drug2.setXiyao(drug.getXiyao());
			drug2.setYibao(drug.getYibao());
			drug2.setNumberType(drug.getNumberType());
			drug2.setDrugPrice(drug.getDrugPrice());
			drug2.setDrugPic(drug.getDrugPic());

			drug2.setDrugId(drug.getDrugId());
			drug2.setDrugName(drug.getDrugName());
			drugList.add(drug2);
		}
		if (drugList.size() == 0)
			return;
		Intent data = new Intent();
		data.putExtra("choosedDrug", (Serializable) drugList);
		setResult(RESULT_OK, data);
		finish();
	}

	private void initList() {
		if (getIntent().getSerializableExtra("drugList") != null) {
			List<DrugList> bean = (List<DrugList>) getIntent()
					.getSerializableExtra("drugList");
			selectedDrugs.addAll(bean);
		}

		footerView = LayoutInflater.from(this).inflate(
				R.layout.footer_drug_list, null);
		totalText = (TextView) footerView.findViewById(R.id.tv_total);
		updateTotal();
		// The footer is added before setAdapter and hidden rather than removed, so it can be shown
		// again later.
		listView.addFooterView(footerView);
		if (selectedDrugs.size() == 0) {
			hideFooter();
		}
		adapter = new EditDrugListAdapter(context, selectedDrugs);
		adapter.setCallback(adapterCallback);
		listView.setAdapter(adapter);
	}

	private void hideFooter() {
		footerView.setVisibility(View.GONE);
		// Top padding equal to its current height is set while hidden; showFooter resets padding
		// to zero.
		footerView.setPadding(0, (footerView.getHeight()), 0, 0);
	}

	private void showFooter() {
		footerView.setVisibility(View.VISIBLE);
		footerView.setPadding(0, 0, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == this.requestCode && resultCode == RESULT_OK) {
			List<DrugList> drugs = (List<DrugList>) data
					.getSerializableExtra("choosedDrug");
			addDrugs(drugs);
		}
	}

	private void addDrugs(List<DrugList> drugs) {
		// containsDrug checks the growing selectedDrugs, so duplicates within the incoming batch
		// are also dropped and the first occurrence wins.
		for (DrugList drug : drugs) {
			if (!containsDrug(drug)) {
				selectedDrugs.add(drug);
			}
		}
		if (selectedDrugs.size() > 0) {
			showFooter();
			updateTotal();
		}
		adapter.notifyDataSetChanged();
	}

	private boolean containsDrug(DrugList drug) {
		for (DrugList svd : selectedDrugs) {
			if (svd.drugId.equals(drug.drugId)) {
				return true;
			}
		}
		return false;
	}

	final void updateTotal() {

		// e.g. "12.50" x 2 plus "3" x 1 gives "￥28.00". drugNum must parse as an integer. The text
		// is set inside the loop, so an empty list leaves it unchanged.
		float total = 0;
		DrugList bean;
		for (int i = 0; i < selectedDrugs.size(); i++) {
			bean = selectedDrugs.get(i);
			float price = parsePrice(bean);
			int num = Integer.parseInt(bean.drugNum);
			total += price * num;
			totalText.setText("￥" + priceFormat.format(total));
		}

	}

	private float parsePrice(DrugList svd) {
		float price = 0;
		if (svd != null) {
			try {
				// Unparseable text counts as 0, so that drug adds nothing to the total.
				price = Float.parseFloat(svd.getDrugPrice());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return price;
	}

	/**
	 * Field initialisers run at construction, before onCreate, so this is ready when initList
	 * attaches it.
	 */
	private DrugEditCallback adapterCallback = new DrugListChangeListener(this);

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(this);
	}
}
