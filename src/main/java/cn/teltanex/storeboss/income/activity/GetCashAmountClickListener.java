/*
 * Checks the withdrawal amount field and calls submitWithdraw only when it holds a positive
 * number.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class GetCashAmountClickListener implements View.OnClickListener {

	final CGetCashActivity activity;

	GetCashAmountClickListener(CGetCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (StringUtils.isEmptyString(activity.amountInput.getText().toString())) {
			ToastUtils.showShort("请填写提现金额");
		} else if (parseAmount(activity.amountInput.getText().toString()) <= 0) {
			ToastUtils.showShort("请填写提现金额");
		} else {
			activity.submitWithdraw();
		}
	}

	private static float parseAmount(String text) {
		try {
			return Float.parseFloat(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
