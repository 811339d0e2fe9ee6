/*
 * Backs the city picker list with the activity's displayCities and picks a row layout from each
 * city's name prefix and fields. Names starting with "+" or "-" become header rows tagged "no",
 * and the other rows are tagged "yes". For the locating row (cityType 0), the isLoaded state picks
 * between showing the name, showing a second view while locating, or showing a retry message.
 * State 0 also starts the activity's selectCity, and CityLocateCallback later changes that state
 * and calls notifyDataSetChanged.
 */
package cn.teltanex.storeboss.manage.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.manage.entity.City;

import com.lidroid.xutils.util.LogUtils;

class CityListAdapter extends BaseAdapter
{
    /**
     * Set to the city of the row getView is drawing and overwritten on each call, so it holds the
     * last row drawn rather than a user choice.
     */
    City selectedCity;

    /**
     * Owns displayCities, inflater, selectedCityName and selectCity. The adapter keeps no list of
     * its own, so changes to displayCities show after notifyDataSetChanged.
     */
    final CitySelectorActivity activity;

    CityListAdapter(CitySelectorActivity paramCitySelectorActivity)
    {
        this.activity = paramCitySelectorActivity;
    }

    @Override
    public boolean isEnabled(int paramInt)
    {
        // The answer comes from the city at paramInt. A name starting with "-" makes it false.
        City city = (City)activity.displayCities.get(paramInt);
        // A null entry counts as enabled.
        return city == null || !city.getCityName().startsWith("-");
    }

    @Override
    public int getCount()
    {
        return activity.displayCities.size();
    }

    @Override
    public Object getItem(int paramInt)
    {
        return activity.displayCities.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt)
    {
        return paramInt;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        // paramView is never reused: each branch inflates a fresh row, so row types can differ
        // freely between positions.
        selectedCity = (City)activity.displayCities.get(paramInt);
        if (this.selectedCity.getCityName().startsWith("+"))
        {
            paramView = this.activity.inflater.inflate(2130903309, null);
            ((TextView)paramView.findViewById(2131559502)).setText("当前定位城市");
            paramView.setTag("no");
        }
        else if (this.selectedCity.getCityName().startsWith("-"))
        {
            paramView = this.activity.inflater.inflate(2130903310, null);
            ((TextView)paramView.findViewById(2131559504)).setText(this.selectedCity.getCityName().substring(1, this.selectedCity.getCityName().length()));
            TextView localTextView = (TextView)paramView.findViewById(2131559503);
            // The extra view is visible only in the "A" header (name "-A") and gone in every other
            // header.
            if ("A".equals(this.selectedCity.getCityName().substring(1, this.selectedCity.getCityName().length())))
                localTextView.setVisibility(0);
            else
                localTextView.setVisibility(8);
            paramView.setTag("no");
        }
        else if (this.selectedCity.getCityType() == 0)
        {
            if (this.selectedCity.getIsLoaded() == 1)
            {
                LogUtils.e("----有城市");
                paramView = this.activity.inflater.inflate(2130903308, null);
                TextView localTextView = (TextView)paramView.findViewById(2131559500);
                localTextView.setText(this.selectedCity.getCityName());
                localTextView.setVisibility(0);
                paramView.findViewById(2131559501).setVisibility(8);
                if (this.activity.selectedCityName.equals(this.selectedCity.getCityName()));
                paramView.setTag("yes");
            }
            else if (this.selectedCity.getIsLoaded() == 0)
            {
                LogUtils.e("----定位中");
                paramView = this.activity.inflater.inflate(2130903308, null);
                TextView localTextView = (TextView)paramView.findViewById(2131559500);
                localTextView.setText(this.selectedCity.getCityName());
                localTextView.setVisibility(8);
                paramView.findViewById(2131559501).setVisibility(0);
                paramView.setTag("yes");
                // Drawing a row in state 0 calls selectCity with it, so every redraw while
                // locating repeats the call.
                this.activity.selectCity(this.selectedCity);
            }
            else if (this.selectedCity.getIsLoaded() == 2)
            {
                LogUtils.e("----失败");
                paramView = this.activity.inflater.inflate(2130903308, null);
                TextView localTextView = (TextView)paramView.findViewById(2131559500);
                // A failed row shows a retry prompt in place of the city name.
                localTextView.setText("定位失败，点击重试");
                localTextView.setVisibility(0);
                paramView.findViewById(2131559501).setVisibility(8);
                paramView.setTag("yes");
            }
        }
        else
        {
            // Any other cityType is a plain city row that shows its name.
            paramView = this.activity.inflater.inflate(2130903308, null);
            ((TextView)paramView.findViewById(2131559500)).setText(this.selectedCity.getCityName());
            if (this.activity.selectedCityName.equals(this.selectedCity.getCityName()))
                ;
            paramView.setTag("yes");
        }
        return paramView;
    }

    // First position whose pinyin initial equals the given letter, or -1.
    public int findPositionByLetter(int paramInt)
    {
        for (int i = 0; i < getCount(); i++)
        {
            String str;
            // A jianpin made only of the markers * # - + counts as empty, and that row is skipped.
            // Otherwise the first character of the unstripped jianpin is taken.
            if (!TextUtils.isEmpty(((City)this.activity.displayCities.get(i)).getCityJianPin().replace("*", "").replace("#", "").replace("-", "").replace("+", "")))
                str = ((City)this.activity.displayCities.get(i)).getCityJianPin().substring(0, 1);
            else
                str = "";
            // paramInt is compared with the character code, so passing 66 matches an initial "B".
            if ((!TextUtils.isEmpty(str)) && (str.charAt(0) == paramInt))
                return i;
        }
        return -1;
    }
}
