/*
 * On click, shows a MessageDialog built on the CutMainActivity's activity field, asking the user
 * to confirm logging out. The confirm button hands control to LogoutDialogListener, which performs
 * the sign-out.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class LogoutClickListener implements View.OnClickListener{
    final CutMainActivity activity;
    LogoutClickListener(CutMainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        MessageDialog messageDialog = new MessageDialog(activity.activity);
        messageDialog.setMessage("退出后您将不能查看您的个人数据，确定退出吗？");
        messageDialog.setConfirmListener(new LogoutDialogListener(this));
        messageDialog.show();
    }

}
