/*
 * Static helpers that read this package's own PackageManager data. They return "", 0 or null
 * instead of throwing when the package lookup fails. They also scan the running tasks to find an
 * activity.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.List;

/**
 * 应用信息: 版本号, 清单中的meta-data, 界面是否已启动
 */
public class ActivityUtils {

	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		// "" when the lookup fails.
		return info == null ? "" : info.versionName;
	}

	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		// 0 when the lookup fails.
		return info == null ? 0 : info.versionCode;
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** 清单 application 下的 meta-data 值, 没有时为 "" */
	public static String getMetaValue(Context context, String key) {
		Bundle metaData = getMetaBundle(context);
		Object value = metaData == null ? null : metaData.get(key);
		// Non-string values are converted with String.valueOf, so an integer meta-data of 123 is
		// returned as "123".
		return value == null ? "" : String.valueOf(value);
	}

	private static Bundle getMetaBundle(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** 该界面是否在本应用的任务栈中 */
	public static boolean isActivityStarted(Context context, Class<? extends Activity> activityClass) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only up to 100 tasks are examined. Since Android 5.0 this call returns only the caller's
		// own tasks.
		List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(100);
		if (tasks == null) {
			return false;
		}
		for (ActivityManager.RunningTaskInfo task : tasks) {
			// && binds tighter than ||, so a task matches when either its base or its top activity
			// has this class name. Activities in the middle of a stack are never matched.
			if (task.baseActivity != null && activityClass.getName().equals(task.baseActivity.getClassName())
					|| task.topActivity != null && activityClass.getName().equals(task.topActivity.getClassName())) {
				return true;
			}
		}
		return false;
	}
}
