/*
 * Click handler that hands all validation and submission of the address form to
 * CEditAddressActivity.validateAndSubmit; it holds no state beyond the activity reference.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

/**
 * 提交地址监听器
 */
class EditAddressSubmitListener implements View.OnClickListener {
    final CEditAddressActivity activity;

    EditAddressSubmitListener(CEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 验证并提交表单
        activity.validateAndSubmit();
    }
}
