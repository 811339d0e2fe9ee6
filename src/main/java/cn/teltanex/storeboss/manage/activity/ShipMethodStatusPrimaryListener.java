/*
 * Keeps expressDefaultCheck consistent with one ship method's on/off switch: switching off
 * unchecks and disables that box and stores status "0", and switching on enables it again and
 * stores "1".
 */
package cn.teltanex.storeboss.manage.activity;

import android.widget.CompoundButton;

import cn.teltanex.storeboss.manage.entity.ShipMethods;

class ShipMethodStatusPrimaryListener implements CompoundButton.OnCheckedChangeListener {
    final OrdersAcceptedSettingActivity activity;
    final ShipMethods shipMethods;

    ShipMethodStatusPrimaryListener(OrdersAcceptedSettingActivity activity, ShipMethods shipMethods) {
        this.activity = activity;
        this.shipMethods = shipMethods;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        activity.dirty = true;
        if (!b) {
            // The box is unchecked before it is disabled, so a method that is switched off cannot
            // stay the default; switching back on does not check it again.
            activity.expressDefaultCheck.setChecked(false);
            activity.expressDefaultCheck.setEnabled(false);
            shipMethods.setStatus("0");
        } else {
            activity.expressDefaultCheck.setEnabled(true);
            shipMethods.setStatus("1");
        }
    }
}
