/*
 * Recomputes the discounted total on AdminEditPromotionActivity after each edit of the watched
 * text. The text is read as a whole number below 100. An empty field shows 0.00, a value of 100 or
 * more is clamped to 99 in discountEdit, and any other value multiplies the goods price by value /
 * 100.
 */
package cn.teltanex.storeboss.admin.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

class DiscountRateWatcher implements TextWatcher {

	final AdminEditPromotionActivity activity;
	
	DiscountRateWatcher(AdminEditPromotionActivity admineditpromotionactivity) {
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
			float num = 0.0f;
			// Empty input shows "0.00" and leaves the cursor at the end of the field.
			if (TextUtils.isEmpty(s.toString())) {
				activity.totalText.setText("0.00");
				Selection.setSelection(s, s.length());
			} else if(Integer.parseInt(s.toString()) >= 100) {
				activity.discountEdit.setText("99");
				// Clamp example: goods price "20" with input "150" gives 20 × 99 / 100 = 19.8,
				// which priceFormat then formats.
				num = Float.parseFloat(activity.promotionInfo.goodsPrice) * 99 / 100;
				activity.totalText.setText(activity.priceFormat.format(num));
				Editable discountEditText = activity.discountEdit.getText();
				Selection.setSelection(discountEditText, discountEditText.length());
			} else {
				// Example: goods price 20 and input 85 give 20 × 85 / 100 = 17.0.
				num = Float.parseFloat(activity.promotionInfo.goodsPrice)
						* Float.parseFloat(s.toString()) / 100;
				activity.totalText.setText(activity.priceFormat.format(num));
				Editable discountEditText = activity.discountEdit.getText();
				Selection.setSelection(discountEditText, discountEditText.length());
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
	
}
