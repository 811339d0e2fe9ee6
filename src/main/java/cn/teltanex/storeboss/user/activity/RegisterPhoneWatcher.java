/*
 * Updates the next button of RegisterActivity after each edit to its phone field.
 */
package cn.teltanex.storeboss.user.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the next button only while the phone field holds 11 characters.
 */
class RegisterPhoneWatcher implements TextWatcher {
    /**
     * Only the screen is kept; the edited text arrives as s.
     */
    final RegisterActivity activity;

    RegisterPhoneWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length must be exactly 11, so 10 or 12 characters disable the button. The characters
        // are not checked for digits.
        activity.nextButton.setEnabled(s.length() == 11);
    }
}
