/*
 * Lists stores by name for SearchStorePromotionActivity, each with an icon that removes the store
 * through StoreRemoveClickListener. Rows are recycled through a StoreViewHolder2 kept in the view
 * tag. The list passed to the constructor is held by reference, so later changes to it appear
 * after notifyDataSetChanged.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.entity.StoreInfoList;

import java.util.List;

class StoreListAdapter2 extends BaseAdapter {//门店列表

    List<StoreInfoList> storeList;
    private Context context;

    final SearchStorePromotionActivity activity;

    public StoreListAdapter2(SearchStorePromotionActivity activity, Context context, List storeList) {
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
        StoreViewHolder2 viewHolder;

        if (convertView == null) {
            viewHolder = new StoreViewHolder2(this);
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_single_text, null);
            viewHolder.nameView = (TextView)convertView.findViewById(R.id.name);
            viewHolder.iconView = (ImageView)convertView.findViewById(R.id.icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StoreViewHolder2)convertView.getTag();
        }

        StoreInfoList data = storeList.get(position);
        viewHolder.nameView.setText(data.storeName);
        // The icon gets a fresh listener on each bind so that a recycled row removes the store it
        // now shows.
        viewHolder.iconView.setOnClickListener(new StoreRemoveClickListener(this, data));

        return convertView;
    }
}
