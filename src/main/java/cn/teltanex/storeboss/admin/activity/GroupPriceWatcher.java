/*
 * Limits the combo price typed on AdminEditZuPromotionActivity. The price may not exceed the sum
 * of the goods prices in groupGoodsList, and may keep at most two decimals. An unparsable goods
 * price or input throws NumberFormatException, which is caught and logged, and the text stays as
 * typed.
 */
package cn.teltanex.storeboss.admin.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import cn.teltanex.storeboss.admin.entity.GroupGoodsList;

class GroupPriceWatcher implements TextWatcher {

	final AdminEditZuPromotionActivity activity;
	
	GroupPriceWatcher(AdminEditZuPromotionActivity admineditzupromotionactivity) {
        super();
        activity = admineditzupromotionactivity;
    }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			float priceSum = 0.0f;
			// The sum is rebuilt on every edit. With an empty list it stays 0, so any positive
			// input is cut back to the formatted 0.
			for (GroupGoodsList goods : activity.groupGoodsList) {
				priceSum += Float.parseFloat(goods.goodsPrice);
			}
			// Example: goods priced 10.5 and 4 sum to 14.5. Typing 20 replaces comboPriceEdit's
			// text with priceFormat's form of 14.5 and moves the cursor to its end.
			if (Float.parseFloat(s.toString()) > priceSum) {
				activity.comboPriceEdit.setText(activity.priceFormat.format(priceSum));
				Editable priceEditText = activity.comboPriceEdit.getText();
				Selection.setSelection(priceEditText, priceEditText.length());
				return;
			}
			String decimalText = s.toString();
			int decimalPointIndex = decimalText.indexOf(".");
			if (decimalPointIndex > 0
					&& decimalText.length() - decimalPointIndex - 1 > 2) {
				// Example: "3.999" has its point at index 1 and three decimals, so delete(4, 5)
				// removes the last "9" and gives "3.99".
				s.delete(decimalPointIndex + 3, decimalPointIndex + 4);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

}
