/*
 * Text watcher that keeps phoneEdit mirroring searchEdit: before each change it notes whether the
 * two fields match, and after the change it copies searchEdit into phoneEdit only if they matched.
 */
package cn.teltanex.storeboss.order.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框同步监听器（两输入框内容相同时同步更新）
 */
class AddressSyncWatcher implements TextWatcher {
    final CEditAddressActivity activity;
    private boolean sameText;

    AddressSyncWatcher(CEditAddressActivity activity) {
        this.activity = activity;
        this.sameText = false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // 记录是否与搜索框文本相同
        if (activity.phoneEdit.getText().toString().equals(activity.searchEdit.getText().toString())) {
            sameText = true;
        } else {
            sameText = false;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // 无操作
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 如果之前相同，则同步更新
        if (sameText) {
            // Example: both read "138" and searchEdit becomes "1381", so phoneEdit is set to
            // "1381"; once the fields differ, phoneEdit is left alone.
            activity.phoneEdit.setText(activity.searchEdit.getText().toString());
        }
    }
}
