/*
 * Keeps selfDeliveryDefaultCheck consistent with one ship method's on/off switch: switching off
 * unchecks and disables that box and stores status "0", and switching on enables it again and
 * stores "1".
 */
package cn.teltanex.storeboss.manage.activity;

import android.widget.CompoundButton;

import cn.teltanex.storeboss.manage.entity.ShipMethods;

class ShipMethodStatusSecondaryListener implements CompoundButton.OnCheckedChangeListener {
    final OrdersAcceptedSettingActivity activity;
    final ShipMethods shipMethods;

    ShipMethodStatusSecondaryListener(OrdersAcceptedSettingActivity activity, ShipMethods shipMethods) {
        this.activity = activity;
        this.shipMethods = shipMethods;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        activity.dirty = true;
        if (!b) {
            activity.selfDeliveryDefaultCheck.setChecked(false);
            activity.selfDeliveryDefaultCheck.setEnabled(false);
            shipMethods.setStatus("0");
            // When switched off, the method's own defaulted flag is also set to "0", so it is no
            // longer the default even in the data.
            shipMethods.setDefaulted("0");
        } else {
            activity.selfDeliveryDefaultCheck.setEnabled(true);
            shipMethods.setStatus("1");
        }
    }
}
