/*
 * Builds the rows of the store city switch list from groupedCityList. The row kind is chosen in
 * order: a name starting with "+", "*" or "-" gives a section header, cityType 2 gives the
 * located-city row, cityType 0 gives the hot-city grid row, and any other type gives a plain city
 * row. Each row's tag, "yes" or "no", tells StoreCityItemClickListener whether a tap selects it.
 * Drawing a located-city row that is still in state 0 also starts location through selectCity.
 */
package cn.teltanex.storeboss.manage.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.entity.City;

import com.lidroid.xutils.util.LogUtils;

class StoreCityListAdapter extends BaseAdapter {

    /**
     * Holds the row most recently drawn by getView; it is overwritten on every call.
     */
    City city;
    final StoreSwitchCityActivity activity;

    StoreCityListAdapter(StoreSwitchCityActivity storeSwitchCityActivity) {
        activity = storeSwitchCityActivity;
    }

    @Override
    public int getCount() {
        return activity.groupedCityList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.groupedCityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup arg2) {
        // The recycled view v is never reused; every branch inflates a new layout, except a
        // located-city row whose isLoaded is not 0, 1 or 2, which returns v unchanged.
        city = activity.groupedCityList.get(position);
        // The marker prefixes are checked on the name before cityType, so a marked entry always
        // becomes a header row whatever its type.
        if (city.getCityName().startsWith("+")) {
            v = activity.layoutInflater.inflate(
                    R.layout.store_switch_city_list_item_gps_info, null);
            TextView textView = (TextView) v
                    .findViewById(R.id.tv_gps_default_city);
            textView.setText("当前定位城市");
            v.setTag("no");
        } else if (city.getCityName().startsWith("*")) {
            v = activity.layoutInflater.inflate(
                    R.layout.store_switch_city_list_item_gps_info, null);
            TextView textView = (TextView) v
                    .findViewById(R.id.tv_gps_default_city);
            textView.setText("热门城市");
            v.setTag("no");
        } else if (city.getCityName().startsWith("-")) {
            v = activity.layoutInflater.inflate(R.layout.os_slidemenu_item,
                    null);
            TextView slideMenuText = (TextView) v
                    .findViewById(R.id.slideMenuItemText);
            // The "-" prefix is dropped for display, so "-A" shows "A". The image beside it is
            // visible only for the "A" header.
            slideMenuText.setText(city.getCityName().substring(1,
                    city.getCityName().length()));
            TextView slideMenuImage = (TextView) v
                    .findViewById(R.id.slideMenuItemImage);
            if ("A".equals(city.getCityName().substring(1,
                    city.getCityName().length()))) {
                slideMenuImage.setVisibility(View.VISIBLE);
            } else {
                slideMenuImage.setVisibility(View.GONE);
            }
            v.setTag("no");
        } else if (city.getCityType() == 2) {
            if (city.getIsLoaded() == 1) {
                LogUtils.e("----有城市");
                v = activity.layoutInflater.inflate(
                        R.layout.store_switch_city_list_item_gps_loadsuc, null);
                TextView tv_city_name = (TextView) v
                        .findViewById(R.id.tv_gps_city_name);
                tv_city_name.setText(city.getCityName());
                tv_city_name.setVisibility(View.VISIBLE);
                v.findViewById(R.id.iv_gps_loadding).setVisibility(View.GONE);
                if (activity.selectedCity.equals(city.getCityName())) {
                }
                v.setTag("yes");
            } else if (city.getIsLoaded() == 0) {
                LogUtils.e("----定位中");
                v = activity.layoutInflater.inflate(
                        R.layout.store_switch_city_list_item_gps_loadsuc, null);
                TextView tv_city_name = (TextView) v
                        .findViewById(R.id.tv_gps_city_name);
                tv_city_name.setText(city.getCityName());
                tv_city_name.setVisibility(View.GONE);
                v.findViewById(R.id.iv_gps_loadding).setVisibility(
                        View.VISIBLE);
                v.setTag("yes");
                // selectCity runs on every redraw of this row while it stays in state 0. The
                // callback then moves the city to state 1 or 2 and calls notifyDataSetChanged
                // again.
                activity.selectCity(city);
            } else if (city.getIsLoaded() == 2) {
                LogUtils.e("----失败");
                v = activity.layoutInflater.inflate(
                        R.layout.store_switch_city_list_item_gps_loadsuc, null);
                TextView tv_city_name = (TextView) v
                        .findViewById(R.id.tv_gps_city_name);
                tv_city_name.setText("定位失败，点击重试");
                tv_city_name.setVisibility(View.VISIBLE);
                v.findViewById(R.id.iv_gps_loadding).setVisibility(View.GONE);
                v.setTag("yes");
            }
        } else if (city.getCityType() == 0) {
            v = activity.layoutInflater
                    .inflate(R.layout.store_manage_grid, null);
            GridView gridView = (GridView) v
                    .findViewById(R.id.gv_hot_city_grid);
            gridView.setOnItemClickListener(new HotCityClickListener(this));
            gridView.setAdapter(new HotCityAdapter(activity,
                    activity.hotCityData.hotCityList));
            v.setTag("no");
        } else {
            v = activity.layoutInflater.inflate(
                    R.layout.store_switch_city_list_item, null);
            TextView tv_city_name =
                    (TextView) v.findViewById(R.id.tv_gps_city_name);
            tv_city_name.setText(city.getCityName());
            if (activity.selectedCity.equals(city.getCityName())) {
            }
            v.setTag("yes");
        }
        return v;
    }

    /**
     * Scans the rows from the top and returns the index of the first one whose jianpin starts with
     * the section character, or -1 when none does. For example, with section 'B' and jianpins "*",
     * "A...", "B...", the result is 2. The comparison is an exact char match.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = "";
            // Marker characters are stripped only to test whether anything else remains. The first
            // character is still taken from the unstripped jianpin, so a jianpin such as "-A"
            // yields '-'.
            if (!TextUtils
                    .isEmpty(
                            activity.groupedCityList.get(i).getCityJianPin()
                                    .replace("*", "").replace("#", "")
                                    .replace("-", "").replace("+", "")))
                sortStr =
                        activity.groupedCityList.get(i).getCityJianPin()
                                .substring(0, 1);
            else {
                sortStr = "";
            }
            if (!TextUtils.isEmpty(sortStr)) {
                char firstChar = sortStr.charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }

        }
        return -1;
    }

}
