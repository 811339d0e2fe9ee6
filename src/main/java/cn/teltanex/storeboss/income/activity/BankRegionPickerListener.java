/*
 * Applies a region picker choice: options1 picks a province from provinceNames and option2 a city
 * within that province's list in cityNames. Both are stored, and their concatenation is shown in
 * regionText; options3 is ignored.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.pubblico.view.pickerview.OnAddressSelectListener;

class BankRegionPickerListener implements
		OnAddressSelectListener {

	final CBindBankActivity activity;


	BankRegionPickerListener(CBindBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionsSelected(int options1, int option2, int options3) {
		String tx = activity.provinceNames.get(options1) + activity.cityNames.get(options1).get(option2);

		activity.selectedProvince = activity.provinceNames.get(options1);
		activity.selectedCity = activity.cityNames.get(options1).get(option2);

		activity.regionText.setText(tx);
	}
}
