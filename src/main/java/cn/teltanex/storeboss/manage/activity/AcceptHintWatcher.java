/*
 * Listens to the accept hint field and does nothing but record that it changed.
 */
package cn.teltanex.storeboss.manage.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the settings as edited once the accept hint changes, so leaving asks for confirmation.
 */
class AcceptHintWatcher implements TextWatcher {
    final OrdersAcceptedSettingActivity activity;

    AcceptHintWatcher(OrdersAcceptedSettingActivity activity) {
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
        // Set on any edit, even one that restores the old text; this class never clears dirty.
        activity.dirty = true;
    }
}
