/*
 * Resolves the app's cache root and the subdirectories under it. getCachePath prefers a mounted
 * storage root and falls back to the app's internal cache directory. Each directory getter appends
 * one AppConfig path to that root and creates the directory if it is missing.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import cn.teltanex.storeboss.pubblico.common.AppConfig;
import cn.teltanex.storeboss.pubblico.common.YDApplication;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

/**
 * 本地缓存
 */
public class StorageUtils {

	public static String getCachePath() {
		String rootDir = getStorageRoot(YDApplication.appContext);
		if (TextUtils.isEmpty(rootDir)){
			// When there is no storage root, the same AppConfig.cacheRoot suffix is put under the
			// internal cache dir instead.
			rootDir = YDApplication.appContext.getCacheDir().getPath() + AppConfig.cacheRoot;
		}
        else{
        	rootDir = rootDir + AppConfig.cacheRoot;
		}
		return rootDir;
	}

	public static String getFileDir() {
		String rootDir = getCachePath();
		if (TextUtils.isEmpty(rootDir))
			return null;
		File file = new File(rootDir + AppConfig.dbDir);
		// The result of mkdirs is not checked, so the path is returned even if creating the
		// directory fails. The same holds for the other directory getters.
		if (!file.exists() || !file.isDirectory())
			file.mkdirs();
		return rootDir + AppConfig.dbDir;
	}

	public static String getImageDir() {
		String rootDir = getCachePath();
		if (TextUtils.isEmpty(rootDir))
			return null;
		File file = new File(rootDir + AppConfig.imageDir);
		if (!file.exists() || !file.isDirectory())
			file.mkdirs();
		return rootDir + AppConfig.imageDir;
	}
	public static String getDataDir() {
		String rootDir = getCachePath();
		if (TextUtils.isEmpty(rootDir))
			return null;
		// Uses AppConfig.pictureDir.
		File file = new File(rootDir + AppConfig.pictureDir);
		if (!file.exists() || !file.isDirectory())
			file.mkdirs();
		return rootDir + AppConfig.pictureDir;
	}

	public static String getCrashDir() {
		String rootDir = getCachePath();
		if (TextUtils.isEmpty(rootDir))
			return null;
		// Uses AppConfig.tempDir.
		File file = new File(rootDir + AppConfig.tempDir);
		if (!file.exists() || !file.isDirectory())
			file.mkdirs();
		return rootDir + AppConfig.tempDir;
	}

	public static String getTempDir() {
		String rootDir = getCachePath();
		if (TextUtils.isEmpty(rootDir))
			return null;
		// Uses AppConfig.downloadDir.
		File file = new File(rootDir + AppConfig.downloadDir);
		if (!file.exists() || !file.isDirectory())
			file.mkdirs();
		return rootDir + AppConfig.downloadDir;
	}

	/**
	 * Returns the primary external storage path when it is mounted.
	 */
	public static String getStorageRoot(Context ctx) {
		if (isExternalStorageMounted()) {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		StorageManager sm = (StorageManager) ctx
				.getSystemService(Context.STORAGE_SERVICE);
		String path = null;
		try {
			// Otherwise it calls StorageManager's getVolumePaths and getVolumeState through
			// reflection and returns the first volume whose state is "mounted". It returns null if
			// no volume is mounted or if reflection fails.
			String[] paths = (String[]) sm.getClass()
					.getMethod("getVolumePaths").invoke(sm);
			for (String currentPath : paths) {
				String currentState = (String) sm
						.getClass()
						.getMethod("getVolumeState", String.class)
						.invoke(sm, new Object[] { currentPath });
				if (currentState.equals("mounted")) {
					path = currentPath;
					break;
				}
			}
			return path;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (Exception e) {
		}
		return null;
	}

	// 判断SD卡是否存在
	public static boolean isExternalStorageMounted() {
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED))
			return true;
		return false;
	}

}
