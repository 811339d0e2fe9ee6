/*
 * Limits the price typed into the watched field of AdminEditPromotionActivity. A value above the
 * goods price replaces seckillPriceEdit's text with the goods price. Otherwise, digits beyond two
 * after the decimal point are trimmed. Empty or non-numeric text makes parseFloat throw
 * NumberFormatException, which is caught and logged.
 */
package cn.teltanex.storeboss.admin.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

class ExpenseLimitWatcher implements TextWatcher {
	
	final AdminEditPromotionActivity activity;
	
	ExpenseLimitWatcher(AdminEditPromotionActivity admineditpromotionactivity) {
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
			// Only a value strictly greater than the goods price is replaced; an equal value is
			// kept.
			if (Float.parseFloat(s.toString()) > Float.parseFloat(activity.promotionInfo.goodsPrice)) {
				activity.seckillPriceEdit.setText(activity.promotionInfo.goodsPrice);
				Editable seckillPriceEditText = activity.seckillPriceEdit.getText();
				Selection.setSelection(seckillPriceEditText, seckillPriceEditText.length());
				return;
			}
			String decimalText = s.toString();
			int decimalPointIndex = decimalText.indexOf(".");
			// indexOf > 0 skips a text that starts with the point, such as ".123", which is left
			// as typed.
			if (decimalPointIndex > 0
					&& decimalText.length() - decimalPointIndex - 1 > 2) {
				// Example: "12.345" has its point at index 2 and three decimals, so delete(5, 6)
				// removes the "5" and leaves "12.34". Changing s here fires the watcher again.
				s.delete(decimalPointIndex + 3, decimalPointIndex + 4);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

}
