/*
 * Handles the mobile-data choice in the update dialog. It broadcasts UPDATE_BROADCAST with the
 * manager's version entity and isWifi set to false, for any receiver registered for that action,
 * and then closes the dialog.
 */
package cn.teltanex.storeboss.pubblico.common;

import android.content.DialogInterface;
import android.content.Intent;

class MobileUpdateClickListener implements DialogInterface.OnClickListener{
	final VersionCheckCallback callback;
	
	MobileUpdateClickListener(VersionCheckCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setAction("cn.teltanex.storeboss.UPDATE_BROADCAST");
		intent.putExtra("entity", callback.manager.updateEntity);
		intent.putExtra("isWifi", false);
		callback.manager.activity.sendBroadcast(intent);
		dialog.dismiss();
	}
}
