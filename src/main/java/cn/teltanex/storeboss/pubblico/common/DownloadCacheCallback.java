/*
 * Records a finished APK download in preferences so that other code can find it later. The
 * service's version code is stored under update_download_versioncode and the file path under
 * update_download_filepath. UpdateManager.clearOldDownload and handleUpdate, and
 * InstallApkClickListener, read these keys. A failed download only writes a log entry and leaves
 * the stored keys as they were.
 */
package cn.teltanex.storeboss.pubblico.common;

import cn.teltanex.storeboss.pubblico.util.PrefsHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;

class DownloadCacheCallback extends RequestCallBack<File>{
	final UpdateService service;
	
	DownloadCacheCallback(UpdateService service){
		this.service = service;
	}
	
	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		LogUtils.e("=更=新=相=关=写缓存不对？"+service.versionEntity.versionCode);
		PrefsHelper.putInt("update_download_versioncode", service.versionEntity.versionCode);
		PrefsHelper.putString("update_download_filepath", responseInfo.result.getPath());
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtils.e("更=新=相=关=写缓存不对");
	}
}
