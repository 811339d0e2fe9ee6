/*
 * Applies a bank picker choice: options1 selects an entry of the activity's bankList, whose name
 * goes into subbranchText and whose id into bankCode. Only options1 is read.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.pubblico.view.pickerview.OnAddressSelectListener;

class BankPickerListener implements
		OnAddressSelectListener {

	final CBindBankActivity activity;


	BankPickerListener(CBindBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionsSelected(int options1, int option2, int options3) {
		String bankName = activity.bankList.get(options1).bankName;
		activity.subbranchText.setText(bankName);
		activity.bankCode = activity.bankList.get(options1).bankId;
	}
}
