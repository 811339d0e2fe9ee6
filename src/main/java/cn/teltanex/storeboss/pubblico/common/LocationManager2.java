/*
 * Requests Baidu location fixes and caches them in shared preferences. A caller gets the singleton
 * and calls requestLocation. The shared LocationReceiver then stores the fix, notifies the
 * callback and stops the client. Static getters read the cached values back, and city names are
 * returned with a trailing 市 character removed.
 */
package cn.teltanex.storeboss.pubblico.common;

import android.app.Activity;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.PrefsHelper;

/**
 * 定位管理器
 */
public class LocationManager2 {

	/**
	 * When false, received fixes still reach the callback but are not written to preferences.
	 */
	public static boolean enabled = true;

	private static LocationManager2 instance = null;
	/**
	 * Set only by the constructor, which runs once, so activities passed to later getInstance
	 * calls are ignored.
	 */
	private static Activity activity = null;

	/**
	 * Holds the last non-null fix delivered by LocationReceiver, whether or not enabled is true.
	 */
	static BDLocation lastLocation = null;

	/**
	 * Replaced on each requestLocation call, so only the most recent caller is notified.
	 */
	LocationCallback callback = null;

	LocationClient locationClient = null;

	/**
	 * One listener instance is registered on every new client, and LocationReceiver unregisters it
	 * after each fix.
	 */
	LocationReceiver listener = new LocationReceiver(this);

	private LocationManager2(Activity activity) {
		LocationManager2.activity = activity;
	}

	public static LocationManager2 getInstance(Activity activity) {
		if (instance == null) {
			instance = new LocationManager2(activity);
		}
		return instance;
	}

	/**
	 * 请求定位
	 */
	public void requestLocation(LocationCallback callback) {
		initLocationClient();
		this.callback = callback;
	}

	// ############## 百度定位 ##############

	private void initLocationClient() {
		// Each call builds a fresh client on the application context and replaces the previous one
		// in the field.
		locationClient = new LocationClient(
				YDApplication.getInstance().getApplicationContext());
		locationClient.registerLocationListener(listener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setTimeOut(3500);
		// Address type "all" asks for address fields such as the city, and LocationReceiver
		// reports a fix without a city as a failure.
		option.setAddrType("all");
		option.setCoorType("bd09ll");
		locationClient.setLocOption(option);
		if (locationClient != null && !locationClient.isStarted())
			locationClient.start();
	}

	// ############## 静态方法 ##############

	/**
	 * 获取上一次定位到的地点
	 */
	public static BDLocation getCachedLocation() {
		// Latitude or longitude that was never cached falls back to "0" and is set as 0.0.
		BDLocation location = new BDLocation();
		location.setLatitude(
				Double.parseDouble(PrefsHelper.getStringOrDefault(
						"pref_location_latitude", "0")));
		location.setLongitude(
				Double.parseDouble(PrefsHelper.getStringOrDefault(
						"pref_location_longitude", "0")));
		location.setAddrStr(PrefsHelper
				.getString("pref_location_address_str"));
		return location;
	}

	/**
	 * 保存地点信息
	 */
	public static void saveLocation(BDLocation location) {
		// 缓存城市名称
		PrefsHelper.putString("pref_location__original_city",
				location.getCity());
		// The raw city is stored under the original-city key, and the trimmed city under
		// pref_location_city, which getCity reads.
		PrefsHelper.putString("pref_location_city",
				trimCitySuffix(location.getCity()));
		PrefsHelper.putString("pref_location_district",
				location.getDistrict());
		PrefsHelper.putDouble("pref_location_latitude",
				location.getLatitude());
		PrefsHelper.putDouble("pref_location_longitude",
				location.getLongitude());
		LogUtils.e("============" + location.getAddrStr());
		PrefsHelper.putString("pref_location_address_str",
				location.getAddrStr());
		PrefsHelper.putString("pref_location_street",
				location.getStreet());
		PrefsHelper.putString("pref_location_province",
				location.getProvince());
	}

	/**
	 * 获取城市名称（去掉后缀）
	 */
	public static String getCity() {
		return trimCitySuffix(PrefsHelper
				.getString("pref_location_city"));
	}

	public static double getLatitude() {
		return PrefsHelper.getDouble("pref_location_latitude");
	}

	public static double getStaticLatitude() {
		return PrefsHelper.getDouble("pref_location_static_latitude");
	}

	public static double getLongitude() {
		return PrefsHelper.getDouble("pref_location_longitude");
	}

	public static double getStaticLongitude() {
		return PrefsHelper.getDouble("pref_location_static_longitude");
	}

	public static String getTempCity() {
		return trimCitySuffix(PrefsHelper
				.getString("pref_location_temp_city"));
	}

	public static String getStaticCity() {
		return trimCitySuffix(PrefsHelper
				.getString("pref_location_static_city"));
	}

	/**
	 * 去掉字符串最后的“市”字
	 */
	public static String trimCitySuffix(String city) {
		// Only one trailing 市 is removed: "上海市" becomes "上海". Null, or a name without the suffix,
		// is returned unchanged.
		if (city != null && city.endsWith("市")) {
			int cursor = city.lastIndexOf("市");
			city = city.substring(0, cursor);
		}
		return city;
	}

}
