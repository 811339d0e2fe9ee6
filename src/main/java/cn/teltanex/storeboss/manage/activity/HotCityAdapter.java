/*
 * Supplies the cells of the hot-city grid that StoreCityListAdapter places in its hot-city row.
 * Each cell shows one city name from the list passed in.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.entity.City;

import java.util.ArrayList;
import java.util.List;

class HotCityAdapter extends BaseAdapter {

    private List<City> cities = new ArrayList<City>();
    final StoreSwitchCityActivity activity;

    public HotCityAdapter(StoreSwitchCityActivity theActivity, List cities) {
        activity = theActivity;
        // The list passed in replaces the empty default, so getCount and getView read the caller's
        // list directly and need it to be non-null.
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return this.cities.size();
    }

    @Override
    public Object getItem(int arg0) {
        return this.cities.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position serves as the id; HotCityClickListener also indexes by position.
        return arg0;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        // A new cell is inflated on every call, and the recycled view passed in is never used.
        View contentView = activity.layoutInflater.inflate(
                R.layout.store_manage_grid_item, null);
        TextView textView = (TextView) contentView.findViewById(R.id.tv_text);
        textView.setText(this.cities.get(index).getCityName());
        return contentView;
    }

}
