// Stand-in for Baidu Location SDK (not served): lets the app run without the real service.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * start() reports one location, built from the mock fields, to the registered listeners on the
 * main looper. An empty mockCity gives a location without a city (the app's failure case).
 */
public class LocationClient {

    public static double mockLatitude = 39.915;
    public static double mockLongitude = 116.404;
    public static String mockProvince = "北京市";
    public static String mockCity = "北京市";
    public static String mockDistrict = "东城区";
    public static String mockStreet = "东长安街";
    public static String mockAddress = "北京市东城区东长安街";

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = new BDLocation();
                location.setLatitude(mockLatitude);
                location.setLongitude(mockLongitude);
                location.setAddrStr(mockAddress);
                location.province = mockProvince;
                location.city = mockCity;
                location.district = mockDistrict;
                location.street = mockStreet;
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
