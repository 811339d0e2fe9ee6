/*
 * Click handler on RegisterSuccessActivity that opens EmployeeAddYaoDian with the activity's
 * context. The success screen is not finished, so back returns to it.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Intent;
import android.view.View;

/**
 * Listener for add shop button in register success view
 */
class RegisterSuccessAddShopListener implements View.OnClickListener {

    final RegisterSuccessActivity activity;

    RegisterSuccessAddShopListener(RegisterSuccessActivity registerSuccessActivity) {
        this.activity = registerSuccessActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.context, EmployeeAddYaoDian.class));
    }
}
