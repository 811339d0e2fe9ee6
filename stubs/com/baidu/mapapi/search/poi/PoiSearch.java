// Stand-in for Baidu Map search SDK (not served): lets the app run without the real service.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/** City search over PlaceTable by keyword, one page, reported on the main looper. */
public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult();
        List<PoiInfo> found = PlaceTable.find(option.city, option.keyword);
        // For example, 3 matches, pageNum 1, capacity 10: from = to = 3, an empty page reported as
        // RESULT_NOT_FOUND.
        int from = Math.min(found.size(), option.pageNum * option.pageCapacity);
        int to = Math.min(found.size(), from + option.pageCapacity);
        result.pois.addAll(found.subList(from, to));
        if (result.pois.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        final OnGetPoiSearchResultListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // A destroy() before this runs drops the result.
                    if (listener != null) {
                        l.onGetPoiResult(result);
                    }
                }
            });
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
