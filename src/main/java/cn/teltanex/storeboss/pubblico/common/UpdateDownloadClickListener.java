/*
 * Handles the confirm button of the optional-update prompt. It starts the download of the captured
 * version through UpdateManager.downloadApk, which opens its own progress dialog, and then closes
 * the prompt.
 */
package cn.teltanex.storeboss.pubblico.common;

import android.app.AlertDialog;
import android.view.View;

import cn.teltanex.storeboss.setting.entity.VersionUpdateEntity;

class UpdateDownloadClickListener implements View.OnClickListener{
	final VersionUpdateEntity entity;
	final AlertDialog dialog;
	final UpdateManager manager;
	
	UpdateDownloadClickListener(UpdateManager manager, VersionUpdateEntity entity, AlertDialog dialog){
		this.manager = manager;
		this.entity = entity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		manager.downloadApk(entity);
		dialog.dismiss();
	}
	
}
