/*
 * Binds a list of StoreInfoList entries to rows for AdminChooseStoreActivity, reusing recycled
 * rows through StoreViewHolder. Each row shows the store picture, the name, "ID: " with the id,
 * "地址: " with the address, and a sale tag shown only when isSale is "1". The list is kept by
 * reference, so callers change it and then call notifyDataSetChanged to refresh.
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
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import java.util.List;

class StoreListAdapter extends BaseAdapter {
	
	final AdminChooseStoreActivity activity;
	private Context context;
	private List<StoreInfoList> storeList;

	/**
	 * The list parameter is raw, so the caller must pass StoreInfoList elements. Any other type
	 * fails with ClassCastException when a row or store is read.
	 */
	public StoreListAdapter(AdminChooseStoreActivity adminchoosestoreactivity, Context context, List storeList) {
		super();
		activity = adminchoosestoreactivity;
		this.context = context;
		this.storeList = storeList;
	}

	@Override
	public int getCount() {
		return storeList.size();
	}
		
	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0, so ids cannot tell rows apart; use the position with getStore
		// instead.
		return 0;
	}

	@Override
	public Object getItem(int arg0) {
		return getStore(arg0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoreViewHolder holder;
		// A null convertView means there is no recycled row, so the layout is inflated and its
		// views are cached in a holder stored as the tag. Otherwise the holder is taken back from
		// the tag, which skips findViewById on each scroll.
		if (convertView == null) {
			holder = new StoreViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.admin_choose_store_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.store_name);
			holder.idView = (TextView) convertView.findViewById(R.id.store_id);
			holder.addressView = (TextView) convertView.findViewById(R.id.store_address);
			holder.logoView = (ImageView) convertView.findViewById(R.id.store_logo);
			holder.saleTag = (TextView) convertView.findViewById(R.id.sale_tag);
			convertView.setTag(holder);
		} else {
			holder = (StoreViewHolder) convertView.getTag();
		}
		StoreInfoList storeInfo = storeList.get(position);
		ImageUtils.displayCached(context, (View) holder.logoView, storeInfo.storePic);
		holder.nameView.setText(storeInfo.storeName);
		holder.idView.setText("ID: " + storeInfo.storeId);
		holder.addressView.setText("地址: " + storeInfo.address);
		// Visibility is set in both branches because a recycled row may still carry the previous
		// store's tag state.
		if ("1".equals(storeInfo.isSale)) {
			holder.saleTag.setVisibility(View.VISIBLE);
		} else {
			holder.saleTag.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	/**
	 * Throws IndexOutOfBoundsException for a position outside the list.
	 */
	public StoreInfoList getStore(int arg0) {
		return storeList.get(arg0);
	}
	
}
