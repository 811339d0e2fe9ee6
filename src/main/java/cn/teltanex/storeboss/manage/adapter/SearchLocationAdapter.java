/*
 * Lists Baidu map PoiInfo search results, showing each point's name and address in an
 * item_add_store_address_search row. getView inflates a row only when no recycled view is supplied
 * and caches its two text views in a SearchLocationViewHolder tag. It rebinds both texts on every
 * call.
 */
package cn.teltanex.storeboss.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * 位置搜索结果Adapter
 */
public class SearchLocationAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is kept by reference, and getCount and getView read it directly, so the caller
     * refreshes the list view after changing its contents.
     */
    private List<PoiInfo> searchData;

    public SearchLocationAdapter(Context context,List<PoiInfo> data) {
        this.searchData = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return searchData.size();
    }

    /**
     * The return type is PoiInfo, so callers get the result without a cast.
     */
    @Override
    public PoiInfo getItem(int position) {
        return searchData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SearchLocationViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new SearchLocationViewHolder(this);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_add_store_address_search, null);

            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.addressText = (TextView) convertView.findViewById(R.id.tv_comment);

            convertView.setTag(viewHolder);
        }
        viewHolder = (SearchLocationViewHolder) convertView.getTag();

        viewHolder.nameText.setText(searchData.get(position).name);
        viewHolder.addressText.setText(searchData.get(position).address);
        return convertView;
    }
}
