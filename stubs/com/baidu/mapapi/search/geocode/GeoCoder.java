// Stand-in for Baidu Map search SDK (not served): lets the app run without the real service.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Answers from PlaceTable, on the main looper: geocode gives the first place in the city whose
 * name or address holds the address; reverse geocode gives the nearest place.
 */
public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        List<PoiInfo> found = PlaceTable.find(option.city, option.address);
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            // Only the first match counts, in PlaceTable order, so an address that several places
            // hold resolves to the earliest added.
            result.location = found.get(0).location;
        }
        // The listener is captured now, so one set later still misses this result, and with none
        // set the result is dropped.
        final OnGetGeoCoderResultListener l = listener;
        if (l != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    l.onGetGeoCodeResult(result);
                }
            });
        }
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        PoiInfo place = option.location == null ? null : PlaceTable.nearest(option.location);
        if (place == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.address = place.address;
            result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            result.addressDetail.city = place.city;
            result.location = option.location;
        }
        final OnGetGeoCoderResultListener l = listener;
        if (l != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    l.onGetReverseGeoCodeResult(result);
                }
            });
        }
        return true;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
