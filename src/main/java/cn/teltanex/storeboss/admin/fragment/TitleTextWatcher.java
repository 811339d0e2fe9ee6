/*
 * Flags the promotion form as edited whenever its title changes; the other two callbacks do
 * nothing.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Any change to the title marks the form as edited, so leaving asks whether to save.
 */
class TitleTextWatcher implements TextWatcher {

    final PromotionInfoFragment fragment;

    TitleTextWatcher(PromotionInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including text set by code, and only ever sets isEditing to true,
        // never back to false.
        fragment.isEditing = true;
    }
}
