/*
 * Starts SimpleMeActivity for a result from AdminChooseStoreActivity on tap. The answer comes back
 * to that activity's onActivityResult with request code 3232.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Intent;
import android.view.View;

class AddStoreClickListener implements View.OnClickListener {
    final AdminChooseStoreActivity activity;

    AddStoreClickListener(AdminChooseStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity.context4, SimpleMeActivity.class), 3232);
    }
}
