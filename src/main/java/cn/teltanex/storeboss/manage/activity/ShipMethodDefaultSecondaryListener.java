/*
 * Tracks the default flag of one ship method from its check box: any change sets activity.dirty,
 * and checking the box clears selfDeliveryDefaultCheck so the two default boxes are not both on.
 */
package cn.teltanex.storeboss.manage.activity;

import android.widget.CompoundButton;

import cn.teltanex.storeboss.manage.entity.ShipMethods;

class ShipMethodDefaultSecondaryListener implements CompoundButton.OnCheckedChangeListener {
    final OrdersAcceptedSettingActivity activity;
    final ShipMethods shipMethods;

    ShipMethodDefaultSecondaryListener(OrdersAcceptedSettingActivity activity, ShipMethods shipMethods) {
        this.activity = activity;
        this.shipMethods = shipMethods;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        activity.dirty = true;
        // A checked box stores defaulted "1", and an unchecked box stores "0".
        if (b) {
            activity.selfDeliveryDefaultCheck.setChecked(false);
            shipMethods.setDefaulted("1");
        } else {
            shipMethods.setDefaulted("0");
        }
    }
}
