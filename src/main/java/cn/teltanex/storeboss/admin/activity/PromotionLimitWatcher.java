/*
 * Limits the price typed into the watched field of AdminEditPromotionActivity to the goods price,
 * writing that price into directPriceEdit when it is exceeded. It also trims the input to two
 * decimals. Empty or non-numeric text makes parseFloat throw, and the catch leaves the field
 * unchanged.
 */
package cn.teltanex.storeboss.admin.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

class PromotionLimitWatcher implements TextWatcher {

	final AdminEditPromotionActivity activity;
	
	PromotionLimitWatcher(AdminEditPromotionActivity admineditpromotionactivity) {
        super();
        activity = admineditpromotionactivity;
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
			// A value equal to the goods price passes; only a strictly greater one is replaced.
			if (Float.parseFloat(s.toString()) > Float.parseFloat(activity.promotionInfo.goodsPrice)) {
				activity.directPriceEdit.setText(activity.promotionInfo.goodsPrice);
				Editable priceEditText = activity.directPriceEdit.getText();
				Selection.setSelection(priceEditText, priceEditText.length());
				return;
			}
			String decimalText = s.toString();
			int decimalPointIndex = decimalText.indexOf(".");
			if (decimalPointIndex > 0
					&& decimalText.length() - decimalPointIndex - 1 > 2) {
				// Only one character is removed per call. For "7.1234", delete(4, 5) gives
				// "7.124", and the watcher fires again on that change and removes one more to
				// reach "7.12".
				s.delete(decimalPointIndex + 3, decimalPointIndex + 4);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
		
}
