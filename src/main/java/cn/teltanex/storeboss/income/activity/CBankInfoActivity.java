/*
 * Read-only view of a bound bank account. It fills the bank form layout from the indexEntity
 * extra, disables every input and hides the save button.
 */
package cn.teltanex.storeboss.income.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.entity.CIncomeIndexEntity;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;

public class CBankInfoActivity extends BaseActivity {

	private EditText nameInput;
	private EditText idCardInput;
	private TextView subbranchText;
	private EditText branchInput;
	private TextView regionText;
	private EditText accountInput;

	private CIncomeIndexEntity indexEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_info);

		// The extra must be present, because initViews reads its fields with no null check.
		indexEntity = (CIncomeIndexEntity) this.getIntent()
				.getSerializableExtra("indexEntity");

		initViews();
	}

	private void initViews() {
		showBackButton();
		showTitle("绑定银行卡");

		nameInput = (EditText) findViewById(R.id.activity_bind_bank_first_name_input);
		idCardInput = (EditText) findViewById(R.id.activity_bind_bank_first_code_input);
		branchInput = (EditText) findViewById(R.id.activity_bind_bank_first_bank_input);
		accountInput = (EditText) findViewById(R.id.activity_bind_bank_first_card_input);

		// All four inputs are disabled so the values can be read but not edited; CBindBankActivity
		// uses the same layout in editable form.
		nameInput.setEnabled(false);
		idCardInput.setEnabled(false);
		branchInput.setEnabled(false);
		accountInput.setEnabled(false);

		// branchInput shows minSubbranch, while the bank label below shows subbranch.
		nameInput.setText(indexEntity.uname);
		idCardInput.setText(indexEntity.idCard);
		branchInput.setText(indexEntity.minSubbranch);
		accountInput.setText(indexEntity.account);

		subbranchText = (TextView) findViewById(R.id.activity_bind_bank_first_bank_text);
		subbranchText.setText(indexEntity.subbranch);

		regionText = (TextView) findViewById(R.id.activity_bind_bank_first_region_text);
		// Province and city are joined with no separator: "广东" and "深圳" give "广东深圳", and a null
		// part shows as the text "null".
		regionText.setText(indexEntity.province + indexEntity.city);

		((TextView) findViewById(R.id.activity_bind_bank_first_save_button))
				.setVisibility(View.GONE);
	}

}
