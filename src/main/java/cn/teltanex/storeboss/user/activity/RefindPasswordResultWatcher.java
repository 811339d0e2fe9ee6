/*
 * Updates the submit button of RefindPasswordResultActivity after each edit to the new password.
 */
package cn.teltanex.storeboss.user.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the submit button only for a new password of 6 to 16 characters.
 */
class RefindPasswordResultWatcher implements TextWatcher {
    /**
     * Only the screen is kept; the edited text arrives as s.
     */
    final RefindPasswordResultActivity activity;

    RefindPasswordResultWatcher(RefindPasswordResultActivity activity) {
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
        // Both ends are inclusive: lengths 6 and 16 enable the button, while 5 and 17 disable it.
        activity.submitButton.setEnabled(s.length() >= 6 && s.length() <= 16);
    }
}
