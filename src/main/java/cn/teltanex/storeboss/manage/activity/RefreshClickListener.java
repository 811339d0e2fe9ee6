/*
 * Despite its name, a click submits the certificate list by calling the activity's submitCerts.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final StoreQualificationActivity activity;

    RefreshClickListener(StoreQualificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitCerts();
    }
}
