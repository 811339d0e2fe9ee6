/*
 * Confirm-button handler for a dialog that clears a chat. It calls requestDetail, deletes the
 * stored conversation for the user and target, then closes the chat screen.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.message.database.MessageDao;

class ClearChatDialogListener implements DialogInterface.OnClickListener {
    final ChatActivityEmployee employee;
    final String userName;
    final String targetId;

    ClearChatDialogListener(ChatActivityEmployee employee, String userName, String targetId) {
        this.employee = employee;
        this.userName = userName;
        this.targetId = targetId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the activity finishes, so the window is not left attached
        // to a closing activity.
        employee.requestDetail(userName, targetId);
        dialog.dismiss();
        //数据库数据
        MessageDao.getInstance().deleteConversation(userName, targetId);
        // The local rows are deleted first, so the activity closes only after its conversation
        // data is gone.
        employee.finish();
    }
}
