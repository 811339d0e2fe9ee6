/*
 * Helper methods for the SDK covering device and app identifiers, manifest meta-data, network
 * state, location, time stamps and hashing. The app key and channel are cached in static fields
 * after the first lookup. The device id is cached once it has been computed. Several lookups check
 * a permission first and return an empty, null or false result when it is missing. LbManager and
 * the tasks call these on the handler thread, while getActivityName runs on the caller's thread.
 */
package cn.teltanex.bisdk.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import cn.teltanex.bisdk.model.LocationInfo;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

import org.apache.http.conn.util.InetAddressUtils;

@SuppressLint("SimpleDateFormat")
public class BiUtils {
	/**
	 * Set by LbManager.init to the application context of whatever context it receives.
	 */
	public static Context appContext;

	private static String deviceIdCache = null;

	private static String appKeyCache = null;

	private static String channelCache = null;

	public static void setAppContext(Context context) {
		appContext = context.getApplicationContext();
	}

	/**
	 * Reads lk_bi_appkey from manifest meta-data. A failed read, an absent value or an empty value
	 * is replaced by the package name and cached, so the result is never empty.
	 */
	public static String getAppKey(Context mContext) {
		if (null == appKeyCache) {
			try {
				appKeyCache = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("lk_bi_appkey");
			} catch (Exception e) {
				Logger.error("Could not read lk_bi_appkey meta-data from AndroidManifest.xml.", e);
			}
		}
		if (TextUtils.isEmpty(appKeyCache)) {
			appKeyCache = mContext.getPackageName();
		}
		return appKeyCache;
	}

	/**
	 * Caches the same way as getAppKey, but a missing or empty channel becomes UNSET.
	 */
	public static String getChannel(Context mContext) {
		if (null == channelCache) {
			try {
				channelCache = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("lk_bi_channel");
			} catch (Exception e) {
				Logger.error("Could not read lk_bi_channel meta-data from AndroidManifest.xml.");
			}
			if (TextUtils.isEmpty(channelCache)) {
				channelCache = "UNSET";
			}
		}
		return channelCache;
	}

	/**
	 * Combines IMEI and MAC as IMEI-MAC and hashes the result; for example, IMEI 123 with no MAC
	 * hashes the string 123-. If both are empty, it hashes the SIM serial or, without one, a
	 * stored random UUID. Without READ_PHONE_STATE it returns an empty string and caches nothing,
	 * so later calls try again.
	 */
	public static String getDeviceId(Context context) {
		String deviceId = null;

		if (deviceIdCache != null) {
			deviceId = deviceIdCache;
		} else if (hasPermission(context, "android.permission.READ_PHONE_STATE")) {

			final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

			final String imei = (tm == null) ? "" : tm.getDeviceId();
			final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			final String macAddress = (wifiManager == null) ? "" : wifiManager.getConnectionInfo().getMacAddress();

			final boolean imeiOk = (imei != null) && !imei.equals("");
			final boolean macAddressOk = (macAddress != null) && !macAddress.equals("");

			if (imeiOk || macAddressOk) {
				deviceIdCache = md5(nullToEmpty(imei) + "-" + nullToEmpty(macAddress));
			} else {
				// A bare sn: marks a missing serial, which selects the UUID branch below.
				final String simSn = (tm == null) ? "sn:" : tm.getSimSerialNumber();

				final String snStr = (simSn == null) ? "sn:" : "sn:" + simSn;
				final String devStr = getOrCreateUuid(context);
				String uuidStr = (devStr == null) ? "uuid:" : "uuid:" + devStr;

				final String dev = (snStr.equals("sn:")) ? uuidStr : snStr;
				deviceIdCache = md5(dev);
			}
			if (deviceIdCache != null) {
				deviceId = deviceIdCache;
				Logger.debug("deviceId:" + deviceId);
			} else {
				deviceId = null;

				Logger.error("deviceId is null");
			}
		} else {
			Logger.error("lost----->android.permission.READ_PHONE_STATE");
			deviceId = "";
		}
		return deviceId;
	}

	public static boolean hasPermission(Context ctx, String pm) {
		PackageManager packageManager = ctx.getPackageManager();
		return packageManager.checkPermission(pm, ctx.getPackageName()) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * 获得当前连接网络类型
	 */
	public static String getNetworkType(Context context) {

		// Maps the telephony network type to a label. Types without a named constant here are
		// compared as plain numbers, and any value left unmatched stays UNKNOWN.
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		final int networkType = tm.getNetworkType();

		String ret = "UNKNOWN";
		if (networkType == TelephonyManager.NETWORK_TYPE_CDMA) {
			ret = "CDMA";
		} else if (networkType == TelephonyManager.NETWORK_TYPE_EDGE) {
			ret = "EDGE";
		} else if (networkType == TelephonyManager.NETWORK_TYPE_EVDO_0) {
			ret = "EVDO_0";
		} else if (networkType == TelephonyManager.NETWORK_TYPE_EVDO_A) {
			ret = "EVDO_A";
		} else if (networkType == TelephonyManager.NETWORK_TYPE_GPRS) {
			ret = "GPRS";
		} else if (networkType == TelephonyManager.NETWORK_TYPE_HSDPA) {
			ret = "HSDPA";
		} else if (networkType == TelephonyManager.NETWORK_TYPE_HSPA) {
			ret = "HSPA";
		} else if (networkType == TelephonyManager.NETWORK_TYPE_HSUPA) {
			ret = "HSUPA";
		} else if (networkType == TelephonyManager.NETWORK_TYPE_UMTS) {
			ret = "UMTS";
		} else if (networkType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
			ret = "UNKNOWN";
		} else if (networkType == 7) {
			ret = "1xRTT";
		} else if (networkType == 11) {
			ret = "iDen";
		} else if (networkType == 12) {
			ret = "EVDO_B";
		} else if (networkType == 13) {
			ret = "LTE";
		} else if (networkType == 14) {
			ret = "eHRPD";
		} else if (networkType == 15) {
			ret = "HSPA+";
		}
		return ret;
	}

	/**
	 * Scans all networks for one whose type name is WIFI and which is connected; it returns false
	 * without ACCESS_NETWORK_STATE.
	 */
	public static boolean isWifiConnected(Context context) {
		boolean isWifiConnect = false;
		if (hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
			ConnectivityManager conMan = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			if (conMan != null) {
				NetworkInfo[] networks = conMan.getAllNetworkInfo();
				if (networks != null) {
					for (int i = 0; i < networks.length; i++) {
						if (networks[i].getTypeName().equals("WIFI") && networks[i].isConnected()) {
							isWifiConnect = true;
							break;
						}
					}
				}
			}
		} else {
			Logger.error("lost--->android.permission.ACCESS_NETWORK_STATE");
		}
		return isWifiConnect;
	}

	/**
	 * Requires the INTERNET permission, then returns true only if an active network exists and is
	 * available.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean ret = false;
		if (hasPermission(context, "android.permission.INTERNET")) {
			ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = mConnectivity.getActiveNetworkInfo();
			if ((info == null) || !info.isAvailable()) {
				Logger.error("Network error");
				ret = false;
			} else {
				ret = true;
			}
		} else {
			Logger.error("lost----> android.permission.INTERNET");
		}
		return ret;
	}

	/**
	 * Removes the package name from the class name; for example, class com.app.ui.Main in package
	 * com.app gives .ui.Main. A null context gives null.
	 */
	public static String getActivityName(Context context) {
		return (context != null) ? context.getClass().getName().replace(context.getPackageName(), "") : null;
	}

	/**
	 * Returns the package of the top activity in the most recent task, or null without GET_TASKS.
	 */
	public static String getTopPackageName(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		String ret = null;
		if (hasPermission(context, "android.permission.GET_TASKS")) {
			List<RunningTaskInfo> runTimeInfos = activityManager.getRunningTasks(1);
			ret = runTimeInfos.get(0).topActivity.getPackageName();
		} else {
			Logger.error("android.permission.GET_TASKS");
		}
		return ret;
	}

	/**
	 * Returns the first non-loopback IPv4 address across all interfaces, or an empty string when
	 * none is found or a socket error occurs.
	 */
	public static String getLocalIp() {
		String ipAddr = "";
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> wan = intf.getInetAddresses(); wan.hasMoreElements();) {
					InetAddress ip = wan.nextElement();
					// 判断是否为真实Ip
					if (!ip.isLoopbackAddress() && InetAddressUtils.isIPv4Address(ip.getHostAddress())) {
						return ip.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			Logger.error("获取本地ip地址失败", e);
		}
		return ipAddr;
	}

	public static LocationInfo getLocationInfo(Context mContext, boolean enabledLocation) {
		LocationInfo location = new LocationInfo();
		if (enabledLocation) {

			// Asks every provider for its last known fix; no new location request is made.
			LocationManager locationManger = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
			List<String> providers = locationManger.getAllProviders();

			// Each provider with a last fix overwrites the result, so the last such provider in the
			// list decides. The coordinates are empty strings when no provider has a last fix.
			for (String p : providers) {
				Location currentLocation = null;
				System.out.println(p);
				currentLocation = locationManger.getLastKnownLocation(p);
				if (currentLocation != null) {
					location.latitude = String.valueOf(currentLocation.getLatitude());
					location.longitude = String.valueOf(currentLocation.getLongitude());
				} else if (TextUtils.isEmpty(location.latitude)) {
					location.latitude = "";
					location.longitude = "";
				}
			}
		} else {
			location.latitude = "";
			location.longitude = "";
		}
		return location;
	}

	/**
	 * Returns the SIM operator name. If that is empty, it maps known subscriber-id prefixes to a
	 * label and URL-encodes the label; with no subscriber id it gives unkwon.
	 */
	public static String getOperatorName(Context context) {
		TelephonyManager iPhoneManager;
		iPhoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String name = iPhoneManager.getSimOperatorName();
		if (TextUtils.isEmpty(name)) {
			String imsi = iPhoneManager.getSubscriberId();
			if (imsi == null) {
				name = "unkwon";
			} else {
				if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
					name = "中国移动";
				} else if (imsi.startsWith("46001")) {
					name = "中国联通";
				} else if (imsi.startsWith("46003")) {
					name = "中国电信";
				} else {
					name = "不认识";
				}
				try {
					name = URLEncoder.encode("" + name, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					Logger.error("编码问题", e);
				}
			}
		}
		return name;
	}

	/**
	 * Returns the package versionName, or an empty string when the name is missing or the lookup
	 * throws.
	 */
	public static String getAppVersion(Context context) {
		String ret = "";
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			String version = info.versionName;
			if (null != version && version.length() > 0) {
				ret = version;
			}
		} catch (Exception e) {
			Logger.error("Exception", e);
		}
		return ret;
	}

	/**
	 * Returns local time as year-month-day hour:minute:second and milliseconds. A new formatter is
	 * built for each call, so no formatter is shared between threads.
	 */
	public static String getCurrentTime() {
		Date date = new Date();
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
		return format.format(date);
	}

	public static String nullToEmpty(String x) {
		if (x == null) {
			return "";
		}
		return x;
	}

	/**
	 * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
	 * characters.
	 */
	public static String md5(String string) {
		String deviceId = null;
		MessageDigest digest = null;
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e1) {
			Log.e(deviceId, e1.getMessage(), e1);
		}
		digest.update(string.getBytes());
		byte messageDigest[] = digest.digest();
		return toHex(messageDigest);
	}

	/**
	 * Shifts a negative byte into 0 to 255 and pads values below 16 with a zero; for example, byte
	 * -1 becomes 255, written ff, and byte 10 is written 0a.
	 */
	private static String toHex(byte[] bytes) {

		StringBuffer buffer = new StringBuffer("");
		for (int i = 0; i < bytes.length; i++) {
			int byteInt = bytes[i];
			if (byteInt < 0) {
				byteInt += 256;
			}
			if (byteInt < 16) {
				buffer.append("0");
			}
			buffer.append(Integer.toHexString(byteInt));
		}
		return buffer.toString();
	}

	/**
	 * Reads a random UUID from the default shared preferences under lk_bi_device_id. On first use
	 * it creates one and commits it, so the value persists until the app data is cleared.
	 */
	public static String getOrCreateUuid(Context ctx) {
		final String PREFS_DEVICE_ID = "lk_bi_device_id";
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		String id = null;

		if (prefs != null) {
			id = prefs.getString(PREFS_DEVICE_ID, "");
		}

		if ((id == null) || id.equals("")) {
			id = UUID.randomUUID().toString();
			Editor editor = prefs.edit();
			editor.putString(PREFS_DEVICE_ID, id);
			editor.commit();
		}
		return id;
	}

	/**
	 * Builds the external storage root, the cache prefix and the package name, for example
	 * root/lk_bi_cached_com.app.
	 */
	public static String getCachePath(Context context) {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + BiConstants.cachePrefix + context.getPackageName();
	}
}
