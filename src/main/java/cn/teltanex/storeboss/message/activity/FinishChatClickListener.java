/*
 * Handles the close-chat button. It notifies the server with the id of the newest message, then
 * shows a dialog that the user cannot dismiss by touching outside it. Confirm opens tagging, and
 * cancel simply closes the chat; both paths finish the activity.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class FinishChatClickListener implements View.OnClickListener {
	final ChatActivityWeixin activity;

	FinishChatClickListener(ChatActivityWeixin chatactivity) {
		activity = chatactivity;
	}

	public void onClick(View v) {
		// This reads the last entry, so messages must not be empty when the button is clicked.
		activity.notifyServer(activity.messages.get(
				activity.messages.size() - 1).getMsgid());
		MessageDialog dialog = new MessageDialog(activity);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setMessage("请在关闭前确认已经完成了对用户咨询的回答，否则可能会被用户投诉，甚至流失线上会员哦？");
		dialog.setConfirmText("去打标签");
		dialog.setCancelText("取消");
		dialog.show();
		dialog.setConfirmListener(new AddTagConfirmListener(this));
		dialog.setCancelListener(new CancelFinishListener(this));
	}
}
