// Stand-in for Baidu Map search SDK (not served): lets the app run without the real service.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    LatLng location;

    /** The found point; null when nothing was found. */
    public LatLng getLocation() {
        return location;
    }
}
