/*
 * Confirm handler for the logout dialog: it clears stored user preferences, sets the
 * CutMainActivity's result to RESULT_OK, opens LoginActivity and finishes the activity. It reaches
 * the activity through the parent LogoutClickListener's field, so it keeps that listener alive as
 * long as the dialog.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.user.activity.LoginActivity;

class LogoutDialogListener implements DialogInterface.OnClickListener{
    final LogoutClickListener parent;
    LogoutDialogListener(LogoutClickListener parent){
        this.parent=parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserPrefs.clear();
        parent.activity.setResult(Activity.RESULT_OK);

        parent.activity.startActivity(new Intent(parent.activity.context, LoginActivity.class));
        parent.activity.finish();
    }

}
