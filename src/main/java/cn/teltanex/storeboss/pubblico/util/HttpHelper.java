/*
 * Holds one shared, lazily built xUtils HttpUtils client and sends uploads and downloads through
 * it. getHttpUtils configures the client on first use, with zero cache expiry and 60-second
 * timeouts. uploadFile and download2 both send through that client, as do MessageNotifier's
 * requests. An instance is needed only for download2, whose busy flag lives on that instance.
 */
package cn.teltanex.storeboss.pubblico.util;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;

/**
 * HTTP工具对象封装类
 */
public class HttpHelper {
	/**
	 * Built once by getHttpUtils, and the settings below are read only at that moment, so changing
	 * them later does not affect the client.
	 */
	private static HttpUtils httpUtils = null;
	private static long cacheExpiry = 0;
	private static long defaultCacheExpiry = 0;
	private static int soTimeout = 60000;
	private static int connectTimeout = 60000;

	private static HttpHelper instance;

	/**
	 * Folder type names; dirAvatar and dirAvatarAlt hold the same text.
	 */
	public static String dirAvatar = "avatar";
	public static String dirIm = "im";
	
	public static String dirDrugstore = "drugstore";
	public static String dirDrugstoreBanner = "drugstorebanner";
	public static String dirDrugstoreAlbums = "drugstorealbums";

	public static String dirUploadImg = "uploadImg";
	public static String dirAvatarAlt = "avatar";

	/**
	 * Synchronized so that two threads calling at once cannot each build and configure a client.
	 */
	public static synchronized HttpUtils getHttpUtils() {
		if (httpUtils == null) {
			httpUtils = new HttpUtils();
			httpUtils.configCurrentHttpCacheExpiry(cacheExpiry);
			httpUtils.configDefaultHttpCacheExpiry(defaultCacheExpiry);
			httpUtils.configSoTimeout(soTimeout);
			httpUtils.configTimeout(connectTimeout);
		}
		return httpUtils;
	}

	public static HttpHelper getInstance() {
		if (instance == null) {
			instance = new HttpHelper();
		}
		return instance;
	}

	/**
	 * Sends a multipart POST with the type text as "type" and the file as "picup", and reports the
	 * result to callBack.
	 */
	public static void uploadFile(File file, String fileType, RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", fileType);
		params.addBodyParameter("picup", file);
		HttpHelper.getHttpUtils().send(HttpMethod.POST, ApiUrls.uploadPicUrl, params, callBack);
	}

	private boolean downloading = false;
	
	public void download2(String url, String target,
			boolean autoResume, boolean autoRename, final RequestCallBack<File> callback){
		// Calls made while downloading is true are ignored. The flag is set here and cleared
		// when the download succeeds or fails.
		if(!downloading){
			downloading = true;
			// Each event is passed to the caller's callback. On success or failure the flag is
			// cleared first, so a call made from inside the callback can start a new download.
			getHttpUtils().download(url, target,
					autoResume, autoRename, new RequestCallBack<File>() {
						@Override
						public void onStart() {
							callback.onStart();
						}

						@Override
						public void onLoading(long total, long current, boolean isUploading) {
							callback.onLoading(total, current, isUploading);
						}

						@Override
						public void onSuccess(ResponseInfo<File> responseInfo) {
							downloading = false;
							callback.onSuccess(responseInfo);
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							downloading = false;
							callback.onFailure(error, msg);
						}
					});
		}
	}
	
	
	
}
