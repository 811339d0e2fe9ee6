/*
 * Places a phone call to a fixed service number when clicked.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CallPhoneClickListener implements View.OnClickListener {
    final StoreQualificationActivity activity;

    CallPhoneClickListener(StoreQualificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Uri uri = Uri.parse("tel:" + "4000-000-000");
        // ACTION_CALL dials at once with no confirmation screen, and it requires the CALL_PHONE
        // permission.
        intent = new Intent(Intent.ACTION_CALL, uri);
        activity.startActivity(intent);
    }
}
