/*
 * Confirms deletion of the conversation at a fixed position in MessageActivity's list. It deletes
 * that conversation's stored messages by cid and uid, reloads the list, and then clears the
 * SharedPreferences file named after the conversation's cid.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.IUser;

class DeleteConversationListener implements DialogInterface.OnClickListener {
	final MessageActivity activity;
	final int position;
	
	DeleteConversationListener(MessageActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		IUser user = activity.users.get(position);
		String uid = user.getUid();
		String cid = user.getCid();
		MessageDao.getInstance().deleteConversation(cid, uid);
		this.activity.refreshChats();
		// user was read before refreshChats, so the cid still belongs to the deleted row even
		// after the list has reloaded.
		SharedPreferences conversationPrefs = this.activity.context.getSharedPreferences(user.getCid(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = conversationPrefs.edit();
		editor.clear();
		editor.commit();
		dialog.dismiss();
	}
}
