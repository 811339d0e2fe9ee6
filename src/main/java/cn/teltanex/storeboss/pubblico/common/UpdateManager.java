/*
 * Drives the in-app update flow for an activity. checkUpdate and checkLatestVersion request the
 * version-update API with the installed version code. VersionCheckCallback or
 * SilentVersionCheckCallback handles the response, stores the parsed entity in updateEntity, and
 * either broadcasts it or calls handleUpdate. handleUpdate installs an APK that was saved earlier,
 * starts a download, or shows a prompt whose confirm button calls downloadApk. downloadApk shows a
 * progress dialog and keeps the HttpHandler so that the cancel button can stop the download. The
 * download state is kept in preferences under update_download_filepath and
 * update_download_versioncode.
 */
package cn.teltanex.storeboss.pubblico.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.ActivityUtils;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StorageUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.setting.entity.VersionUpdateEntity;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;

public class UpdateManager {
	/**
	 * One shared instance, created on the first getInstance call and kept for as long as the class
	 * stays loaded.
	 */
	private static UpdateManager instance;

	/**
	 * The callbacks read this field directly for dialogs, broadcasts and installer launches, so
	 * setActivity changes where later results appear.
	 */
	Activity activity;
	VersionUpdateEntity updateEntity;
	/**
	 * When true, VersionCheckCallback sends a tip broadcast instead of showing the optional-update
	 * dialog, and skips the "already the latest version" toast.
	 */
	Boolean silent;

	private HttpUtils httpUtils = HttpHelper.getHttpUtils();
	HttpHandler downloadHandler;
	
	private UpdateManager(Activity activity,Boolean silent){
		this.activity = activity;
		this.silent=silent;
	}

	public void setActivity(Activity activity){
		this.activity = activity;
	}
	
	/**
	 * The arguments take effect only on the first call. Later calls return the existing instance
	 * unchanged, so setActivity is the only way to switch activity, and silent keeps its first
	 * value.
	 */
	public static UpdateManager getInstance(Activity activity,Boolean silent){
		if(instance == null)
			instance = new UpdateManager(activity,silent);
		return instance;
	}
	
	//**********************
	//*      版本更新        *
	//**********************
	
	private void clearOldDownload() {
		LogUtils.e("=更=新=相=关=想要删除");
		// Cleanup runs only when the installed app is at or above the downloaded version. For
		// example, stored 12 and installed 12 triggers cleanup, while stored 13 and installed 12
		// keeps the file.
		int version = PrefsHelper.getInt("update_download_versioncode");//新版本的versionCode
		int version2 = ActivityUtils.getVersionCode(activity);//当前版本的versionCode
		LogUtils.e("==="+ActivityUtils.getVersionCode(activity));
		if(version <= version2){//说明删掉旧版本
			PrefsHelper.remove("downId");//删除下载id
			PrefsHelper.remove("update_isshowtips");//删除下载完成提示
			String filepath = PrefsHelper.getString("update_download_filepath");
			File file = new File(filepath);
			LogUtils.e("=更=新=相=关=确定删除");
	        // The path and version keys are removed only when the file is actually present, so
	        // they remain if the file is already gone.
	        if(file.exists() && file.isFile()){
	        	file.delete();
	        	PrefsHelper.remove("update_download_filepath");//删除apk下载完成存储地址
	        	PrefsHelper.remove("update_download_versioncode");//删除新apk的版本号
	        }
		}
	}
	
	/**
	 * Cleanup runs before the request, so an APK for a version that is already installed is
	 * removed before the response is handled.
	 */
	public void checkUpdate(){
		clearOldDownload();
		LogUtils.e("=更=新=相=关=1111");
		// 检测版本更新
		String url = ApiUrls.buildSignedUrl(ApiUrls.userVersionUpdateUrl, "18", String.valueOf(ActivityUtils.getVersionCode(activity)));
		LogUtils.e("=更=新=相=关="+url);
		httpUtils.send(HttpMethod.GET, url, new VersionCheckCallback(this));
	}
	
	/**
	 * Sends the same request as checkUpdate but skips the cleanup step, and its callback sends
	 * successful results directly to handleUpdate.
	 */
	public void checkLatestVersion(){
		// 检测版本更新
		String url = ApiUrls.buildSignedUrl(ApiUrls.userVersionUpdateUrl, "18", String.valueOf(ActivityUtils.getVersionCode(activity)));
		LogUtils.e("=更=新=相=关="+url);
		httpUtils.send(HttpMethod.GET, url, new SilentVersionCheckCallback(this));
	}
	
	//检测到版本更新处理
	void handleUpdate(VersionUpdateEntity updateEntity){
		// An isMust value of "2" or "3" takes the forced path without a prompt. A non-empty stored
		// path is installed as it is; otherwise the download starts at once.
		if("2".equals(updateEntity.isMust) || "3".equals(updateEntity.isMust)){
			String filepath = PrefsHelper.getString("update_download_filepath");
			if(!TextUtils.isEmpty(filepath)){ //若已完成下载，则安装
				installApk(Uri.fromFile(new File(filepath)));
			} else {
				ToastUtils.showShort("当前有最新版本，开始下载。。。");
				downloadApk(updateEntity);
			}

		} else { //非强制更新
			// Any other isMust value shows a prompt with the update text. Its buttons either start
			// downloadApk or just close the prompt.
			AlertDialog dlg = new AlertDialog.Builder(activity).create();
			View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_version_update, null);	
			dlg.show();
			// The window content is replaced after show() because the AlertDialog installs its own
			// layout when it is first shown, which would overwrite an earlier call.
			dlg.getWindow().setContentView(contentView);
			
			TextView tvMessage = (TextView) contentView.findViewById(R.id.tv_message);
			Button btnSure = (Button) contentView.findViewById(R.id.btn_sure);
			Button btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
			
			tvMessage.setText(updateEntity.updateContent);
			btnSure.setOnClickListener(new UpdateDownloadClickListener(this, updateEntity,dlg));
			btnCancel.setOnClickListener(new DialogDismissClickListener(this, dlg));
		}
	}
	
	final void downloadApk(VersionUpdateEntity updateEntity){
		// Without a temp directory, the method shows only a toast; no dialog opens and no download
		// starts.
		if(StorageUtils.getTempDir() == null){
			ToastUtils.showShort("SD卡不存在");
			return;
		}
		
		//加载自定义布局
		final AlertDialog dlg = new AlertDialog.Builder(activity).create();
		View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_version_downloading, null);
		
		ProgressBar pbUpdate = (ProgressBar) contentView.findViewById(R.id.pb_update);
		TextView tv = (TextView) contentView.findViewById(R.id.textView1);
		Button btnSure = (Button) contentView.findViewById(R.id.btn_sure);
		
		dlg.show();
		dlg.getWindow().setContentView(contentView);
		// Back presses and touches outside the dialog are ignored, so the only way out is the
		// button, which also cancels the download.
		dlg.setCanceledOnTouchOutside(false);
		dlg.setCancelable(false);
		// 设置取消按钮监听器
		btnSure.setOnClickListener(new CancelDownloadClickListener(this, dlg));
		// 设置下载完成后保存路径
		String downloadUrl = updateEntity.downloadUrl;
		// The file name is the part of the URL after the last slash, with ".apk" appended when it
		// is missing. For example, ".../app/v2" becomes "v2.apk" and ".../a.apk" stays "a.apk".
		String filename = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
		if(!filename.contains(".apk"))
			filename += ".apk";
		
		String filepath = StorageUtils.getTempDir() + File.separator + filename;
		// 删除本地原有版本安装包
		File file = new File(filepath);
        // An earlier file with the same name is deleted and both stored keys are cleared, so the
        // keys never point at the removed file.
        if(file.exists() && file.isFile()){
        	file.delete();
        	PrefsHelper.remove("update_download_filepath");//删除apk下载完成存储地址
        	PrefsHelper.remove("update_download_versioncode");//删除新apk的版本号
        }
		// 开始下载新版本
		downloadHandler = HttpHelper.getHttpUtils()
			.download(updateEntity.downloadUrl,
					filepath,
					true, 
					true, 
					new ApkDownloadCallback(this, dlg,tv,pbUpdate));
	}
	
	/**
	 * Builds the same install intent as ApkDownloadCallback.onSuccess and starts it from the
	 * current activity.
	 */
	private void installApk(Uri apkUri){
		LogUtils.e("=更=新=相=关=install");
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		  LogUtils.e("=更=新=相=关=install");
		activity.startActivity(intent);
	}
	
}
