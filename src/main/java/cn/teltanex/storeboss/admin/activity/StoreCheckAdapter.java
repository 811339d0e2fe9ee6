/*
 * Draws the store picker of SearchStorePromotionActivity, one checkbox row per StoreInfoList
 * showing the store name. Rows are recycled through a StoreCheckViewHolder kept in the view tag.
 * Each bind attaches a StoreCheckClickListener, which toggles the store and keeps the activity's
 * list of chosen stores in step.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.entity.StoreInfoList;

import java.util.List;

/**
 * Checkbox list of search results. Each box follows the store's selected flag, which
 * StoreSearchCallback sets from searchResults.
 */
class StoreCheckAdapter extends BaseAdapter {//选择门店列表

    private List<StoreInfoList> storeList;
    private Context context;

    final SearchStorePromotionActivity activity;

    public StoreCheckAdapter(SearchStorePromotionActivity activity, Context context, List storeList) {
        this.activity = activity;
        this.context = context;
        this.storeList = storeList;
    }

    @Override
    public int getCount() {
        return this.storeList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getStoreAt(position);
    }

    public StoreInfoList getStoreAt(int index) {
        return ((StoreInfoList) storeList.get(index));
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreCheckViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new StoreCheckViewHolder(this);
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_check_store, null);
            viewHolder.nameView = (TextView)convertView.findViewById(R.id.name);
            viewHolder.checkBox = (CheckBox)convertView.findViewById(R.id.item_select);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StoreCheckViewHolder)convertView.getTag();
        }

        StoreInfoList data = storeList.get(position);
        viewHolder.nameView.setText(data.storeName);
        // The box is set from the store's flag on every bind, so a recycled row shows the state of
        // its new store rather than the old one.
        viewHolder.checkBox.setChecked(data.selected);
        // A new listener is attached on each bind so that a recycled checkbox toggles the store
        // now shown in the row, not the one it showed before.
        viewHolder.checkBox.setOnClickListener(new StoreCheckClickListener(this, data));

        return convertView;
    }
}
