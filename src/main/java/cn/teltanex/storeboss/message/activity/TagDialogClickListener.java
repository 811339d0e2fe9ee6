/*
 * On click, sends an end-query request for the id of the last message in the employee chat. It
 * then shows a warning dialog that cannot be dismissed by touching outside, with a confirm button
 * that leads to tagging and a cancel button.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class TagDialogClickListener implements View.OnClickListener {
	final ChatActivityEmployee activity;

	TagDialogClickListener(ChatActivityEmployee c) {
		this.activity = c;
	}

	@Override
	public void onClick(View v) {

		// Reads the last element, so an empty messages list makes get throw
		// IndexOutOfBoundsException.
		activity.sendEndQuery(activity.messages.get(activity.messages.size() - 1).getMsgid());
		final MessageDialog messageDialog = new MessageDialog(activity);
		messageDialog.setCanceledOnTouchOutside(false);
		messageDialog.setMessage("请在关闭前确认已经完成了对用户咨询的回答，否则可能会被用户投诉，甚至流失线上会员哦？");
		messageDialog.setConfirmText("去打标签");
		messageDialog.setCancelText("取消");
		messageDialog.show();
		// Listeners are attached after show(); both of them end by finishing the chat activity.
		messageDialog.setConfirmListener(new TagDialogConfirmListener(this));
		messageDialog.setCancelListener(new TagDialogCancelListener(this));
	}
}
