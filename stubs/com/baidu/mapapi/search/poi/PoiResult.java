// Stand-in for Baidu Map search SDK (not served): lets the app run without the real service.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {

    List<PoiInfo> pois = new ArrayList<PoiInfo>();

    public List<PoiInfo> getAllPoi() {
        return pois;
    }
}
