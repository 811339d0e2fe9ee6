/*
 * Updates the submit button of TestEditActivity after each edit to its code field.
 */
package cn.teltanex.storeboss.user.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the submit button only while the code field holds the 6 digits of a sent code.
 */
class TestEditTextWatcher implements TextWatcher {
    /**
     * Only the screen is kept; the edited text arrives as s.
     */
    final TestEditActivity activity;

    TestEditTextWatcher(TestEditActivity activity) {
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
        // Only the length is tested, so any six characters enable the button and a seventh
        // disables it again.
        activity.submitButton.setEnabled(s.length() == 6);
    }
}
