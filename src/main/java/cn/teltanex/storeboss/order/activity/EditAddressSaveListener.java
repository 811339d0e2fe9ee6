/*
 * Click handler that hides the soft keyboard and then opens the province/city/district picker on
 * CEditAddressActivity; it performs no save itself.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

/**
 * 显示省市区选择器监听器
 */
class EditAddressSaveListener implements View.OnClickListener {
    final CEditAddressActivity activity;

    EditAddressSaveListener(CEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 隐藏键盘
        activity.hideKeyboard();
        // 显示省市区选择器
        activity.showCityPicker();
    }
}
