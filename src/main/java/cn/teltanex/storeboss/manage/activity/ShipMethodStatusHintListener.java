/*
 * Mirrors one ship method's on/off switch into its status field, "1" for on and "0" for off, and
 * marks the settings dirty.
 */
package cn.teltanex.storeboss.manage.activity;

import android.widget.CompoundButton;

import cn.teltanex.storeboss.manage.entity.ShipMethods;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class ShipMethodStatusHintListener implements CompoundButton.OnCheckedChangeListener {
    final OrdersAcceptedSettingActivity activity;
    final ShipMethods shipMethods;

    ShipMethodStatusHintListener(OrdersAcceptedSettingActivity activity, ShipMethods shipMethods) {
        this.activity = activity;
        this.shipMethods = shipMethods;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        activity.dirty = true;
        if (b) {
            shipMethods.setStatus("1");
            // When activity.mode is "2", switching on also shows a hint toast; in other modes the
            // switch changes silently.
            if ("2".equals(activity.mode)) {
                ToastUtils.showShort("打开接单设置店长自动开始接受咨询");
            }
        } else {
            shipMethods.setStatus("0");
        }
    }
}
