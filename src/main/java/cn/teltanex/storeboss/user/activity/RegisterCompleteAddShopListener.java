/*
 * Click handler on RegisterCompleteFileActivity that starts the EmployeeAddYaoDian screen with the
 * activity's context. Nothing is finished, so the current screen stays on the back stack.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Intent;
import android.view.View;

/**
 * Listener for add shop button in registration complete view
 */
class RegisterCompleteAddShopListener implements View.OnClickListener {

    final RegisterCompleteFileActivity activity;

    RegisterCompleteAddShopListener(RegisterCompleteFileActivity registerCompleteFileActivity) {
        this.activity = registerCompleteFileActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.context, EmployeeAddYaoDian.class));
    }
}
