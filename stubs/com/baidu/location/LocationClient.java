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

    // At seeded store 2001 (seed.json "stores"), in 杭州.
    public static double mockLatitude = 30.2741;
    public static double mockLongitude = 120.1551;
    public static String mockProvince = "浙江省";
    public static String mockCity = "杭州市";
    public static String mockDistrict = "西湖区";
    public static String mockStreet = "文三路";
    public static String mockAddress = "杭州市西湖区文三路100号";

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

    /**
     * One fix per start(), whatever scan span the option asks for; start() while started does
     * nothing, so another fix needs stop() first.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A stop() before this runs cancels the fix.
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
