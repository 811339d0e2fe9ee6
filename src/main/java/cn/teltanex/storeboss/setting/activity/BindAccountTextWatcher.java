/*
 * Keeps the enabled state and look of the get-code and submit buttons in step with the input
 * fields; only afterTextChanged does any work. Each call rereads every field, so the outcome does
 * not depend on which field changed.
 */
package cn.teltanex.storeboss.setting.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

class BindAccountTextWatcher implements TextWatcher {
	final BindAccountActivity activity;

	BindAccountTextWatcher(BindAccountActivity bindAccountActivity) {
		activity = bindAccountActivity;
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

	@Override
	public void afterTextChanged(Editable editable) {
		// The phone must be exactly 11 characters: 10 or 12 characters both disable the get-code
		// button and switch it to the gray style.
		if (activity.phoneEditText.getText().toString().length() == 11) {
			activity.getCodeButton.setEnabled(true);
			activity.getCodeButton.setTextColor(Color.parseColor("#a7d445"));
			activity.getCodeButton.setBackgroundResource(R.drawable.btn_green_not_fill_bg);
		} else {
			activity.getCodeButton.setEnabled(false);
			activity.getCodeButton.setTextColor(Color.parseColor("#cccccc"));
			activity.getCodeButton.setBackgroundResource(R.drawable.btn_gray_not_fill);
		}

		// Submit is enabled only when none of the four fields is empty by
		// StringUtils.isEmptyString; their contents are checked later by the submit listeners.
		if (!StringUtils.isEmptyString(activity.phoneEditText.getText().toString())
				&& !StringUtils.isEmptyString(activity.smsEditText.getText().toString())
				&& !StringUtils.isEmptyString(activity.passwordEditText.getText().toString())
				&& !StringUtils.isEmptyString(activity.confirmEditText.getText().toString())) {
			activity.submitButton.setEnabled(true);
			activity.submitButton.setBackgroundResource(R.drawable.btn_green_fill_bg);
		} else {
			activity.submitButton.setEnabled(false);
			activity.submitButton.setBackgroundResource(R.drawable.btn_gray_not_fill);
		}
	}
}
