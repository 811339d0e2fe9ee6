/*
 * Keeps one ShipMethods fee in step with its text field on every edit, formatting through the
 * activity's shared feeFormat.
 */
package cn.teltanex.storeboss.manage.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.teltanex.storeboss.manage.entity.ShipMethods;

/**
 * Writes the typed self-delivery fee into its ShipMethods with feeFormat ("2.125" gives "2.13");
 * an empty or unreadable fee is kept as "0.00". Any change marks the settings as edited.
 */
class ShippingFeeWatcher implements TextWatcher {
    final OrdersAcceptedSettingActivity activity;
    final ShipMethods shipMethods;

    ShippingFeeWatcher(OrdersAcceptedSettingActivity activity, ShipMethods shipMethods) {
        this.activity = activity;
        this.shipMethods = shipMethods;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Marked as edited before parsing, so even an unreadable entry counts as a change.
        activity.dirty = true;
        double fee = 0;
        // Whitespace is trimmed first: " 5 " reads as 5, while "" or "abc" throw and fall back to
        // 0.
        try {
            fee = Double.parseDouble(s.toString().trim());
        } catch (NumberFormatException e) {
            fee = 0;
        }
        // The fee is stored as formatted text, never as the raw input.
        shipMethods.setShippingFee(activity.feeFormat.format(fee));
    }
}
