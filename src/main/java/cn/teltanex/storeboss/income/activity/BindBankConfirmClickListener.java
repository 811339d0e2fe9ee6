/*
 * Validates the bank-binding form in a fixed order and calls submitBindBank only when every check
 * passes; the first failing check shows its toast and stops the rest.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class BindBankConfirmClickListener implements View.OnClickListener {

	final CBindBankActivity activity;

	BindBankConfirmClickListener(CBindBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (StringUtils.isEmptyString(activity.nameInput.getText().toString())) {
			ToastUtils.showShort("请填写开户人");
		} else if (StringUtils.isEmptyString(activity.idCardInput.getText().toString())) {
			ToastUtils.showShort("请填写身份证");
		} else if (activity.idCardInput.getText().toString().length() < 18) {
			ToastUtils.showShort("请填写正确的身份证");
		} else if (StringUtils.isEmptyString(activity.subbranchText.getText().toString())
				|| activity.subbranchText.getText().toString().equals("请选择")) {
			ToastUtils.showShort("请选择开户银行");
		} else if (StringUtils.isEmptyString(activity.regionText.getText().toString())
				|| activity.regionText.getText().toString().equals("请选择")) {
			ToastUtils.showShort("请选择开户地区");
		} else if (StringUtils.isEmptyString(activity.branchInput.getText().toString())) {
			ToastUtils.showShort("请填写开户支行");
		} else if (StringUtils.isEmptyString(activity.accountInput.getText().toString())) {
			ToastUtils.showShort("请填写银行账号");
		} else {
			activity.submitBindBank();
		}
	}
}
