/*
 * Handles the response to UpdateManager.checkUpdate by switching on the response code. Code "0"
 * parses versionInfo into the manager and saves its version code. For isMust "2" or "3" it
 * broadcasts UPDATE_BROADCAST with the entity; otherwise the silent flag chooses between an
 * install-or-prompt path and a tip broadcast. Code "7" records that the app is up to date, code
 * "1" shows a parameter-error toast, and other codes and network failures do nothing. The
 * preference update_isshowtips carries the state between runs.
 */
package cn.teltanex.storeboss.pubblico.common;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.setting.dialog.UpdateDialog;
import cn.teltanex.storeboss.setting.entity.VersionUpdateEntity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class VersionCheckCallback extends RequestCallBack<String>{
	final UpdateManager manager; 
	
	VersionCheckCallback(UpdateManager manager){
		this.manager= manager;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String result = (String) responseInfo.result;
		LogUtils.e("=更=新=相=关="+JsonHelper.getCode(result));
		switch (JsonHelper.getCode(result)) {
		case "0":
			// Saving the version code here lets clearOldDownload delete the APK on a later check,
			// once this version is installed.
			manager.updateEntity = JsonHelper.fromJsonField(result, VersionUpdateEntity.class, "versionInfo");
			//保存下载的版本号
			PrefsHelper.putInt("update_download_versioncode", manager.updateEntity.versionCode);

			LogUtils.e("=更=新=相=关="+manager.updateEntity.isMust);
			LogUtils.e("=更=新=相=关="+manager.updateEntity.versionCode);
			LogUtils.e("=更=新=相=关="+manager.updateEntity.downloadUrl);

			// Values "2" and "3" send the same broadcast with the entity and no isWifi extra,
			// unlike the two dialog buttons, which add that extra.
			if(manager.updateEntity.isMust.equals("2")){
				LogUtils.e("=更=新=相=关=must");
				Intent intent = new Intent();
				intent.setAction("cn.teltanex.storeboss.UPDATE_BROADCAST");
				intent.putExtra("entity", manager.updateEntity);
				LogUtils.e("===="+manager.updateEntity);
				manager.activity.sendBroadcast(intent);
			}else if(manager.updateEntity.isMust.equals("3")){
				LogUtils.e("=更=新=相=关=must 不可以取消");
				Intent intent = new Intent();
				intent.setAction("cn.teltanex.storeboss.UPDATE_BROADCAST");
				intent.putExtra("entity", manager.updateEntity);
				LogUtils.e("===="+manager.updateEntity);
				manager.activity.sendBroadcast(intent);
			}else{
				LogUtils.e("=更=新=相=关=非强制"+String.valueOf(manager.silent));
				// In non-silent mode, if update_isshowtips is "2" and the system DownloadManager
				// still has a file for the stored downId, the installer starts with that file's
				// URI and no dialog appears.
				if(!manager.silent){
					LogUtils.e("=更=新=相=关=非第一次");
					DownloadManager dm = (DownloadManager) manager.activity.getSystemService(Context.DOWNLOAD_SERVICE);
					if(PrefsHelper.getString("update_isshowtips").equals("2") && dm.getUriForDownloadedFile(PrefsHelper.getLong("downId"))!=null){//已经下载完成,直接安装
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.addCategory(Intent.CATEGORY_DEFAULT);
						intent.setDataAndType(dm.getUriForDownloadedFile(PrefsHelper.getLong("downId")), "application/vnd.android.package-archive");
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						LogUtils.e("=更=新=相=关=install");
						manager.activity.startActivity(intent);
					}else{
						// Otherwise the tips state is refreshed from the download record: an
						// existing file sets "2"; no file clears downId and sets "1". Then the
						// dialog offers Wi-Fi or mobile download, and each button broadcasts the
						// entity.
						if(dm.getUriForDownloadedFile(PrefsHelper.getLong("downId"))!=null){
							PrefsHelper.putString("update_isshowtips", "2");//已经下载，未安装
						}else{
							PrefsHelper.remove("downId");
							PrefsHelper.putString("update_isshowtips", "1");//未下载
						}
						UpdateDialog updateDialog = new UpdateDialog(manager.activity);
						updateDialog.setContent(manager.updateEntity.updateContent);
						updateDialog.setWifiListener(new WifiUpdateClickListener(this));
						updateDialog.setMobileListener(new MobileUpdateClickListener(this));
						updateDialog.show();
					}
				}else{
					// In silent mode, only UPDATE_TIP_BROADCAST is sent. Tracing the two writes,
					// the tips value ends as "1" unless no downloaded file exists, downId is
					// nonzero and the value was already "2", in which case it stays "2".
					LogUtils.e("====="+PrefsHelper.getLong("downId"));
					DownloadManager dm = (DownloadManager) manager.activity.getSystemService(Context.DOWNLOAD_SERVICE);
					if(dm.getUriForDownloadedFile(PrefsHelper.getLong("downId"))!=null){
						PrefsHelper.putString("update_isshowtips", "1");//下载过了，未安装
					}
					LogUtils.e("=更=新=相=关=第一次");
					Intent intent = new Intent();
					intent.setAction("cn.teltanex.storeboss.UPDATE_TIP_BROADCAST");
					manager.activity.sendBroadcast(intent);							
					if(PrefsHelper.getLong("downId")==0 | !PrefsHelper.getString("update_isshowtips").equals("2")){
						PrefsHelper.putString("update_isshowtips", "1");
					}
				}
				
			}
			break;
		case "7":
			// With silent set, this branch records "3" without showing the toast.
			PrefsHelper.putString("update_isshowtips", "3");//已经是最新版本
			if(!manager.silent){
				ToastUtils.showShort("当前应用已经是最新版本");
			}
			break;
		case "1":
			ToastUtils.showShort("参数错误");
			break;
		default:
			break;
		}
	}
	
	/**
	 * Network failures are ignored in both modes, with no toast.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {//检测更新失败
	}		
}
