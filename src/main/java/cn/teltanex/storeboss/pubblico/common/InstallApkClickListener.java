/*
 * Handles the install button of a dialog shown for the update service. It installs the APK at the
 * path stored under update_download_filepath, stops the service, removes the isMust2 flag and
 * closes the dialog.
 */
package cn.teltanex.storeboss.pubblico.common;

import android.content.DialogInterface;
import android.net.Uri;

import cn.teltanex.storeboss.pubblico.util.PrefsHelper;

import java.io.File;

class InstallApkClickListener implements DialogInterface.OnClickListener{
	final UpdateService service;
	
	InstallApkClickListener(UpdateService service){
		this.service = service;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		service.installApk(Uri.fromFile(new File(PrefsHelper.getString("update_download_filepath"))));
		service.stopSelf();
		PrefsHelper.remove("isMust2");
		dialog.dismiss();
	}
}
