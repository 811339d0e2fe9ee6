// Stand-in for Baidu Map search SDK (not served): lets the app run without the real service.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    /**
     * Only city here; the real component also has province, district and street.
     */
    public static class AddressComponent {
        public String city;
    }

    String address;
    AddressComponent addressDetail;
    LatLng location;

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    /** The point that was asked about. */
    public LatLng getLocation() {
        return location;
    }
}
