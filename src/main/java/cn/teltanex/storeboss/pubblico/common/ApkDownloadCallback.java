/*
 * Receives progress and the result of an APK download started by UpdateManager.downloadApk, and
 * drives the progress dialog built there. Each progress event writes a whole percentage into the
 * text view and the progress bar. On success it closes the dialog and passes the downloaded file
 * to the system package installer through the manager's activity. On failure it shows a toast and
 * closes the dialog.
 */
package cn.teltanex.storeboss.pubblico.common;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;

class ApkDownloadCallback extends RequestCallBack<File>{
	final AlertDialog dialog;
	final TextView versionText;
	final ProgressBar progressBar;
	final UpdateManager manager;
	
	ApkDownloadCallback(UpdateManager manager, AlertDialog dialog, TextView version, ProgressBar progress){
		this.manager = manager;
		this.dialog = dialog;
		this.versionText = version;
		this.progressBar = progress;
	}
	
	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		dialog.dismiss();
		//安装APK
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setDataAndType(Uri.fromFile(responseInfo.result), "application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		LogUtils.e("=更=新=相=关=install");
		// The activity is read when the download finishes, so a setActivity call made during the
		// download decides which activity launches the installer.
		manager.activity.startActivity(intent);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtils.showShort("下载失败");
		dialog.dismiss();
	}
	
	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// Integer arithmetic truncates the percentage: 512 of 2048 bytes gives 512*100/2048 = 25,
		// which is shown as "25" and set as progress 25.
		versionText.setText(current*100/total + "");
		progressBar.setProgress((int) (current*100/total));
		super.onLoading(total, current, isUploading);
	}
}
