/*
 * Handles one offered app version per start command. It first records some isMust values. If a
 * package for the same version code is already on disk, it asks the user in the current activity
 * whether to install it. Otherwise it downloads the package into the temp directory through xUtils
 * with DownloadCacheCallback. installApk hands the package to the system installer.
 */
package cn.teltanex.storeboss.pubblico.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StorageUtils;
import cn.teltanex.storeboss.setting.entity.VersionUpdateEntity;

import com.lidroid.xutils.util.LogUtils;

import java.io.File;

/**
 * 后台下载新版本安装包。已下载过同一版本时, 在当前界面上询问是否安装。
 * 由 UpdateReceiver 收到 cn.teltanex.storeboss.UPDATE_BROADCAST 后启动, 带 entity(VersionUpdateEntity)。
 */
public class UpdateService extends Service {

	/**
	 * Replaced on every start command, so when two starts arrive close together the later entity
	 * is the one kept here.
	 */
	VersionUpdateEntity versionEntity;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A restart with a null intent, a missing entity or an empty download URL stops the
		// service, since nothing is known to fetch.
		versionEntity = intent == null ? null : (VersionUpdateEntity) intent.getSerializableExtra("entity");
		if (versionEntity == null || TextUtils.isEmpty(versionEntity.downloadUrl)) {
			stopSelf();
			return START_NOT_STICKY;
		}
		// Only "2" and "3" are stored. Other values leave whatever was saved earlier under
		// "isMust2" unchanged.
		if ("2".equals(versionEntity.isMust) || "3".equals(versionEntity.isMust)) {
			PrefsHelper.putString("isMust2", versionEntity.isMust);
		}
		String filepath = PrefsHelper.getString("update_download_filepath");
		Activity activity = YDApplication.currentActivity;
		// The install prompt needs four things: a saved file path, that file still existing on
		// disk, a visible activity to own the dialog, and a saved version code equal to the
		// offered one. If any is missing, the package is downloaded again.
		if (!TextUtils.isEmpty(filepath) && new File(filepath).exists() && activity != null
				&& PrefsHelper.getInt("update_download_versioncode") == versionEntity.versionCode) {
			// 已下载完成: 询问安装
			AlertDialog.Builder builder = new AlertDialog.Builder(activity)
					.setTitle("版本更新")
					.setMessage("新版本已下载完成，是否立即安装？")
					.setPositiveButton("安装", new InstallApkClickListener(this));
			// 强制更新(3)不能取消
			if (!"3".equals(versionEntity.isMust)) {
				builder.setNegativeButton("以后再说", new CancelServiceDialogListener(this));
			}
			builder.setCancelable(false).show();
			return START_NOT_STICKY;
		}
		String dir = StorageUtils.getTempDir();
		// Without a temp directory there is nowhere to write the package, so the service ends.
		if (dir == null) {
			stopSelf();
			return START_NOT_STICKY;
		}
		String url = versionEntity.downloadUrl;
		// The file name is the text after the last '/'. For example, ".../pkg/store.apk" keeps
		// "store.apk", while ".../pkg/latest" becomes "latest.apk".
		String filename = url.substring(url.lastIndexOf('/') + 1);
		if (!filename.contains(".apk"))
			filename += ".apk";
		LogUtils.e("=更=新=相=关=下载" + url);
		// The two true flags are xUtils' autoResume and autoRename.
		HttpHelper.getHttpUtils().download(url, dir + File.separator + filename, true, true,
				new DownloadCacheCallback(this));
		return START_NOT_STICKY;
	}

	void installApk(Uri apkUri) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
		// A Service is not an Activity context, so the installer must be started in a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
}
