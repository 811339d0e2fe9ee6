/*
 * Receives POI search results for SearchLocationActivity and fills its shared poiList. It uses the
 * activity's headerView on resultList to mark an empty result. A successful search is filtered
 * down to the activity's current city, with bus and subway lines dropped; a failed search clears
 * the list. Both paths end with notifyDataSetChanged so the adapter redraws from poiList.
 */
package cn.teltanex.storeboss.manage.activity;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

class PoiSearchResultListener implements OnGetPoiSearchResultListener {

    final SearchLocationActivity activity;

    PoiSearchResultListener(SearchLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> arrayList = poiResult.getAllPoi();
            List<PoiInfo> showlist = new ArrayList<PoiInfo>();
            // keep only POIs in the current city that are not bus or subway lines
            for (PoiInfo poiInfo : arrayList) {
                // The city check is exact string equality against activity.city, so a POI from a
                // neighbouring city is dropped even when it matches the query.
                if (poiInfo.type != PoiInfo.POITYPE.BUS_LINE && poiInfo.type != PoiInfo.POITYPE.SUBWAY_LINE
                        && poiInfo.city.equals(activity.city)) {
                    showlist.add(poiInfo);
                }
            }
            // The contents are replaced in place instead of assigning a new list, so any holder of
            // the poiList reference sees the new results.
            activity.poiList.clear();
            activity.poiList.addAll(showlist);
            if (activity.poiList.size() > 0) {
                // Removing a header that isn't attached just returns false, so this line is
                // harmless when the header was never shown.
                activity.resultList.removeHeaderView(activity.headerView);
            } else {
                // Removing before adding keeps the header from being attached twice when several
                // empty searches arrive in a row.
                activity.resultList.removeHeaderView(activity.headerView);
                activity.resultList.addHeaderView(activity.headerView);
            }
            LogUtils.w("============onGetPoiResult4" + activity.poiList.size());
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.poiList.clear();
            activity.resultList.removeHeaderView(activity.headerView);
            activity.resultList.addHeaderView(activity.headerView);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
