/*
 * Tracks app usage and reports it as JSON records. Lifecycle hooks store open times in static
 * fields and post tasks to one handler thread, where the tasks build records and pass them to
 * dispatchPayload. Tasks on that thread run in the order posted. Configuration loaded from
 * preferences selects the upload strategy: only strategy 3 sends immediately, and only when the
 * network condition holds. Every other case hands the payload to the cache writer. init should be
 * called first, because it sets the app context and loads the configuration.
 */
package cn.teltanex.bisdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import cn.teltanex.bisdk.cache.CacheWriteThread;
import cn.teltanex.bisdk.model.HttpResult;
import cn.teltanex.bisdk.model.LocationInfo;
import cn.teltanex.bisdk.util.BiConstants;
import cn.teltanex.bisdk.util.BiUtils;
import cn.teltanex.bisdk.util.HttpRequest;
import cn.teltanex.bisdk.util.Logger;
import cn.teltanex.bisdk.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LbManager {

	/**
	 * Strategy value that means send each payload at once; any other value sends it to the cache.
	 */
	private static final int BI_STRATEGY_UPLOAD_REALTIME = 3;

	private static int strategy;

	private static int sendTime;

	private static int sessionTime;

	private static boolean uploadOnWifi;

	private static Handler handler = null;

	/**
	 * Created when the class loads, so the handler exists before any static method posts to it.
	 */
	private static LbManager instance = new LbManager();

	/**
	 * Starts a dedicated looper thread; tasks posted by this class run on it one at a time.
	 */
	private LbManager() {
		HandlerThread handlerThread = new HandlerThread("LBManager");
		handlerThread.start();
		handler = new Handler(handlerThread.getLooper());
	}


	/**
	 * Maps each fragment name to its open time. It is synchronized because recordFragmentOpen
	 * writes from the caller's thread while CloseFragmentTask reads and removes entries on the
	 * handler thread.
	 */
	static Map<String, String> pageOpenTimes = Collections.synchronizedMap(new HashMap<String, String>());
	
	/**
	 * Clears the background flag and stores the user id, turning null into an empty string. It
	 * then queues the config request and, behind it, the upload of previously cached records.
	 */
	public static void init(Context context, String userId) {
		inBackground = false;
		if (userId == null) {
			userId = "";
		}
		uid = userId;

		BiUtils.setAppContext(context);
		loadConfig();
		requestConfig(context);
		// 上传以前缓存的记录
		handler.post(new UploadCacheTask(context));
	}


	/**
	 * Written by onActivityResumed and read by CloseActivityTask; each resume overwrites it.
	 */
	static String activity = null;

	static String openTime = null;

	static String closeTime = null;

	/**
	 * Wall-clock milliseconds, used only to check that a close does not come before its open.
	 */
	static long openMillis = 0L;

	static long closeMillis = 0L;

	/**
	 * Looked up once by buildOpenRecord and reused for every later open record.
	 */
	private static LocationInfo location;

	static String uid = "";

	/**
	 * Set by BackgroundCheckTask; the next activity or fragment resume clears it and sends an open
	 * record.
	 */
	static boolean inBackground = false;// 是否开启最小化记录

	/**
	 * Zero means unset, so with nothing saved the values become strategy 1, sendTime 600 and
	 * sessionTime 1200.
	 */
	static void loadConfig() {
		strategy = PreferenceHelper.getInt2("lb_config_stragey");
		sendTime = PreferenceHelper.getInt2("lb_config_send_time");
		sessionTime = PreferenceHelper.getInt2("lb_config_session_time");
		uploadOnWifi = PreferenceHelper.getBoolean2("lb_config_upload_wifi", true);

		// 如果参数不存在的默认值
		if (strategy == 0) {
			strategy = 1;
		}
		if (sendTime == 0) {
			sendTime = 10 * 60;
		}
		if (sessionTime == 0) {
			sessionTime = 20 * 60;
		}

	}

	/**
	 * 请求后台配置信息
	 */
	public static void requestConfig(Context context) {
		handler.post(new ConfigUpdateTask(context));
	}

	/**
	 * 活动进入后台时记录
	 */
	public static void onActivityPaused(Context context) {
		// 此处要延时
		handler.postDelayed(new BackgroundCheckTask(context), 200);

		// 记录关闭时间
		handler.post(new CloseActivityTask(context));

	}

	/**
	 * activity触发时调用
	 */
	public static void onActivityResumed(Context context) {
		// An open record is sent only if BackgroundCheckTask has flagged the app. Moving to
		// another of the app's own activities within the 200 ms check delay therefore sends
		// nothing.
		try {
			// 记录activity名称
			activity = BiUtils.getActivityName(context);
			// 记录打开时间
			openTime = BiUtils.getCurrentTime();
			openMillis = System.currentTimeMillis();

			// 如果刚从后台进入，则上报打开记录
			if (inBackground) {
				// The flag is cleared before the upload is queued, so one return from the
				// background sends one open record.
				inBackground = false;
				uploadOpenRecord(context);
			}
		} catch (Exception e) {
			Logger.error("打开activity记录失败", e);
		}
	}

	/**
	 * fragment触发时调用
	 */
	public static void onFragmentResumed(Context context, String activityName) {
		// Applies the same return-from-background check as onActivityResumed, for screens reported
		// as fragments.
		try {
			// 记录fragment
			recordFragmentOpen(context, activityName);

			// 如果刚从后台进入，则上报打开记录
			if (inBackground) {
				inBackground = false;
				uploadOpenRecord(context);
			}
		} catch (Exception e) {
			Logger.error("打开fragment记录失败", e);
		}
	}

	/**
	 * 记录fragment打开记录
	 */
	public static void recordFragmentOpen(Context context, String activity) {
		// Runs on the caller's thread; opening the same name again overwrites the earlier time.
		try {
			// 记录打开时间
			pageOpenTimes.put(activity, BiUtils.getCurrentTime());
		} catch (Exception e) {
			Logger.error("打开fragment记录失败", e);
		}
	}

	/**
	 * 记录fragment关闭时间
	 */
	public static void recordFragmentClose(Context context, String activity) {
		handler.post(new CloseFragmentTask(activity, context));
	}
	

	/**
	 * 记录点击事件
	 */
	public static void recordEvent(Context context, String eventName, String eventDetail) {
		// Passes a null uid, which EventTask sends as an empty string.
		recordEventDetail(context, eventName, eventDetail, null);
	}
	

	/**
	 * 记录点击事件
	 */
	public static void recordEventDetail(Context context, String eventName, String eventDetail, String uid) {
		handler.post(new EventTask(context, uid, eventName, eventDetail));
	}

	/**
	 * 上传打开记录
	 */
	private static void uploadOpenRecord(Context context) {
		handler.post(new UploadOpenTask(context));
	}

	/**
	 * Builds a biOpenRecords payload with device, network and location data; country, province and
	 * city are always empty strings.
	 */
	static JSONObject buildOpenRecord(Context context) {
		if (location == null) {// 定位
			location = BiUtils.getLocationInfo(context, true);
		}

		final Map<String, Object> body = new HashMap<String, Object>();
		body.put("appVersion", BiUtils.getAppVersion(context));
		body.put("channel", BiUtils.getChannel(context));
		body.put("uid", BiUtils.nullToEmpty(uid));
		body.put("openTime", BiUtils.getCurrentTime());
		body.put("ip", BiUtils.getLocalIp());
		body.put("network", BiUtils.getNetworkType(context));
		body.put("lat", location.latitude);
		body.put("lng", location.longitude);

		body.put("country", "");
		body.put("province", "");
		body.put("city", "");

		final List<Object> bodyList = new ArrayList<Object>();
		bodyList.add(body);

		final Map<String, Object> payload = new HashMap<String, Object>();
		payload.put("biOpenRecords", bodyList);

		return new JSONObject(payload);
	}

	/**
	 * Posts the JSON text to the upload path keyed by app key and device id; dispatchPayload
	 * treats a null result as a failure.
	 */
	static HttpResult postPayload(Context context, String bodyString) {
		final String appKey = BiUtils.getAppKey(context);
		final String deviceId = BiUtils.getDeviceId(context);

		final String url = System.getProperty("storeboss.server", "https://stats.example") + "/1/upload/" + appKey + "/" + deviceId;
		return HttpRequest.post(url, bodyString);
	}

	static void dispatchPayload(Context context, JSONObject payload) {
		// Example: strategy 3 with uploadOnWifi true on mobile data fails the Wi-Fi test, and the
		// second test needs uploadOnWifi false, so the payload goes to the cache.
		if (strategy == BI_STRATEGY_UPLOAD_REALTIME) {
			if (uploadOnWifi && BiUtils.isWifiConnected(context) || !uploadOnWifi && BiUtils.isNetworkAvailable(context)) {
				HttpResult r = postPayload(context, payload.toString());
				// Only a null result falls back to the cache; any non-null result counts as sent.
				if (null == r) {
					enqueuePayload(payload, context);
				}
			} else {
				enqueuePayload(payload, context);
			}
		} else {
			enqueuePayload(payload, context);
		}
	}

	/**
	 * dispatchPayload 的网络条件, 供上传缓存使用
	 */
	static boolean canUpload(Context context) {
		// Same network condition as dispatchPayload, so cached uploads follow the same Wi-Fi rule.
		return uploadOnWifi && BiUtils.isWifiConnected(context) || !uploadOnWifi && BiUtils.isNetworkAvailable(context);
	}

	public static void enqueuePayload(JSONObject payload, Context context) {
		if (null != handler) {
			synchronized (BiConstants.lock) {
				// The cache write runs later on the handler thread, in order with the other posted
				// tasks.
				handler.post(new CacheWriteThread(context, payload));
			}
		} else {
			Logger.error("handler--null");
		}
	}
}
