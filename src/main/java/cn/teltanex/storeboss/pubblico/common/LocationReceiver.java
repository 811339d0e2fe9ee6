/*
 * Baidu listener that caches each fix and reports the result to the LocationManager2 callback. A
 * fix counts as a success only when it is non-null and has a city. In every case the client is
 * then stopped and the listener unregistered, so each request produces at most one callback.
 */
package cn.teltanex.storeboss.pubblico.common;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.lidroid.xutils.util.LogUtils;

/**
 * 定位反馈监听器
 */
class LocationReceiver implements BDLocationListener {

		final LocationManager2 owner;

		LocationReceiver(LocationManager2 owner) {
			this.owner = owner;
		}
		
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				LocationManager2.lastLocation = location;
				if (LocationManager2.enabled)
					// 保存获取到的地点信息
					LocationManager2.saveLocation(location);
				// A non-null fix with an empty city is still cached and saved, but it is reported
				// as a failure.
				if (!TextUtils.isEmpty(location.getCity())) {
					if (owner.callback != null)
						owner.callback.onLocationReceived(location);
				} else {
					if (owner.callback != null)
						owner.callback.onLocationFailed();
				}
			} else {
				// 定位失败
				LogUtils.i("定位失败");
				if (owner.callback != null)
					owner.callback.onLocationFailed();
			}
			owner.locationClient.stop();
			owner.locationClient.unRegisterLocationListener(owner.listener);
		}
	}
