/*
 * Handles the Wi-Fi choice in the update dialog. It broadcasts UPDATE_BROADCAST with the manager's
 * version entity and isWifi set to true, for any receiver registered for that action, and then
 * closes the dialog.
 */
package cn.teltanex.storeboss.pubblico.common;

import android.content.DialogInterface;
import android.content.Intent;

class WifiUpdateClickListener implements DialogInterface.OnClickListener{
	final VersionCheckCallback callback;
	
	WifiUpdateClickListener(VersionCheckCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setAction("cn.teltanex.storeboss.UPDATE_BROADCAST");
		intent.putExtra("entity", callback.manager.updateEntity);
		intent.putExtra("isWifi", true);
		callback.manager.activity.sendBroadcast(intent);
		dialog.dismiss();
	}
}
