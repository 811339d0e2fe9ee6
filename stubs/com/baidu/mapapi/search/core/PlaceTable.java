// Stand-in for Baidu Map search SDK (not served): lets the app run without the real service.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The few named places that geocoding, reverse geocoding and POI search answer from, in place of
 * the online service. Tests may add places to {@link #PLACES}.
 */
public class PlaceTable {

    /** Reverse geocoding finds nothing farther than this from the asked point. */
    public static double maxReverseDistanceMetres = 50000;

    public static final List<PoiInfo> PLACES = new ArrayList<PoiInfo>();

    static {
        add("天安门广场", "北京市东城区东长安街", "北京市", 39.915, 116.404, PoiInfo.POITYPE.POINT);
        add("王府井大街", "北京市东城区王府井大街", "北京市", 39.9149, 116.4174, PoiInfo.POITYPE.POINT);
        add("中关村大药房", "北京市海淀区中关村大街27号", "北京市", 39.9837, 116.3164, PoiInfo.POITYPE.POINT);
        add("北京西站", "北京市丰台区莲花池东路118号", "北京市", 39.8950, 116.3219, PoiInfo.POITYPE.POINT);
        add("地铁1号线", "苹果园-四惠东", "北京市", 39.9075, 116.3972, PoiInfo.POITYPE.SUBWAY_LINE);
        add("人民广场", "上海市黄浦区人民大道", "上海市", 31.2304, 121.4737, PoiInfo.POITYPE.POINT);
        add("外滩", "上海市黄浦区中山东一路", "上海市", 31.2400, 121.4900, PoiInfo.POITYPE.POINT);
        add("广州塔", "广州市海珠区阅江西路222号", "广州市", 23.1065, 113.3245, PoiInfo.POITYPE.POINT);
        // The seeded stores (seed.json "stores"): 2001 in 杭州, 2002 in 宁波.
        add("康宁大药房", "杭州市西湖区文三路100号", "杭州市", 30.2741, 120.1551, PoiInfo.POITYPE.POINT);
        add("仁和药店", "宁波市海曙区中山西路8号", "宁波市", 29.8683, 121.5440, PoiInfo.POITYPE.POINT);
    }

    private static void add(String name, String address, String city, double lat, double lng,
            PoiInfo.POITYPE type) {
        PoiInfo p = new PoiInfo();
        p.name = name;
        p.address = address;
        p.city = city;
        p.location = new LatLng(lat, lng);
        p.type = type;
        PLACES.add(p);
    }

    /** Places in the city (a name such as "北京" matches "北京市") whose name or address holds the word. */
    public static List<PoiInfo> find(String city, String word) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        if (word == null || word.trim().length() == 0) {
            return found;
        }
        for (PoiInfo p : PLACES) {
            // A null or empty city searches all cities; the word is a plain substring match.
            boolean inCity = city == null || city.length() == 0 || p.city.startsWith(city);
            if (inCity && (p.name.contains(word) || p.address.contains(word))) {
                found.add(p);
            }
        }
        return found;
    }

    /** The place nearest the point, or null when none lies within maxReverseDistanceMetres. */
    public static PoiInfo nearest(LatLng point) {
        PoiInfo best = null;
        double bestDistance = maxReverseDistanceMetres;
        for (PoiInfo p : PLACES) {
            // Bus and subway lines are never a reverse-geocoding answer.
            if (p.type != PoiInfo.POITYPE.POINT) {
                continue;
            }
            double d = distanceMetres(point, p.location);
            // On a tie, the later place in PLACES wins.
            if (d <= bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        return best;
    }

    private static double distanceMetres(LatLng a, LatLng b) {
        // A flat-earth approximation: the 杭州 store to the 宁波 store comes to about 141 km, beyond
        // the 50 km default.
        double x = Math.toRadians(b.longitude - a.longitude)
                * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
        double y = Math.toRadians(b.latitude - a.latitude);
        return Math.sqrt(x * x + y * y) * 6371000;
    }
}
