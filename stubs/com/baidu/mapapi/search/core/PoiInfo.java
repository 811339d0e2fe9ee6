// Stand-in for Baidu Map search SDK (not served): lets the app run without the real service.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public enum POITYPE {
        POINT,
        BUS_LINE,
        SUBWAY_LINE
    }

    public String name;
    public String address;
    public String city;
    public LatLng location;
    public POITYPE type = POITYPE.POINT;
}
