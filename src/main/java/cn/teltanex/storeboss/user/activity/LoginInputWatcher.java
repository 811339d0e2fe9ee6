/*
 * Updates the login button's enabled state after every edit to either login field.
 */
package cn.teltanex.storeboss.user.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches both login fields: the login button is enabled once neither is empty.
 */
class LoginInputWatcher implements TextWatcher {
    /**
     * Supplies the button and both fields; the watcher stores nothing else.
     */
    final LoginActivity activity;

    LoginInputWatcher(LoginActivity activity) {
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
        // Both fields are read, not just s, so one instance can watch both inputs. Only the length
        // counts, so spaces alone enable the button.
        activity.loginButton.setEnabled(activity.phoneInput.length() > 0 && activity.passwordInput.length() > 0);
    }
}
