/*
 * Opens the withdrawal screen with indexEntity and type, unless the bank view still shows its
 * unbound prompt text.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class IncomeGetCashClickListener implements View.OnClickListener {

	final CIncomeIndexActivity activity;

	IncomeGetCashClickListener(CIncomeIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The binding check compares the bank view's displayed text with a fixed string, so a
		// bound card is assumed whenever that label holds anything else.
		if ("点击绑定银行卡".equals(activity.bankView.getText().toString())) {
			ToastUtils.showShort("请绑定银行卡");
		} else {
			Intent intent = new Intent(activity.activity, CGetCashActivity.class);
			intent.putExtra("indexEntity", activity.indexEntity);
			intent.putExtra("type", activity.type);
			activity.startActivity(intent);
		}
	}
}
