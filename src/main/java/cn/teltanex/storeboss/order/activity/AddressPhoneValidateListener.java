/*
 * Click handler that checks the phone number typed into the activity's search field. Only a
 * non-empty number that passes StringUtils.isPhoneNumber makes the activity fetch address info;
 * any other input gets a toast.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

/**
 * 地址手机号验证监听器
 */
class AddressPhoneValidateListener implements View.OnClickListener {
    final CEditAddressActivity activity;

    AddressPhoneValidateListener(CEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 验证手机号是否为空
        if (StringUtils.isEmptyString(activity.searchEdit.getText().toString())) {
            ToastUtils.showShort("请填写手机号码");
        } else if (!StringUtils.isPhoneNumber(activity.searchEdit.getText().toString())) {
            ToastUtils.showShort("请填写正确的手机号码");
        } else {
            activity.fetchAddressInfo();
        }
    }
}
