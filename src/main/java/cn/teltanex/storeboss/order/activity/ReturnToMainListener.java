/*
 * Dialog button handler that closes the dialog and then opens MainActivity, building the Intent
 * from the edit-address activity's context field.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;
import android.content.Intent;

import cn.teltanex.storeboss.pubblico.activity.MainActivity;

class ReturnToMainListener implements DialogInterface.OnClickListener {

    private final CEditAddressActivity activity;

    ReturnToMainListener(CEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivity(intent);
    }
}
