/*
 * Supplies one text row per UserList entry to the clerk-picking dialog that
 * GoodsCheckListActivity.showClerkDialog builds, reusing inflated rows through a ClerkViewHolder
 * stored in each row's tag.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.UserList;

import java.util.List;

public class ClerkAdapter extends BaseAdapter {
	final GoodsCheckListActivity activity;
	private Context context;
	public List<UserList> list;

	public ClerkAdapter(GoodsCheckListActivity activity,Context context, List list) {
		this.activity = activity;
		this.list = list;
		this.context=context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when the list offers no recycled view, and its holder is saved as
		// the tag so later binds skip findViewById.
		if (convertView == null) {
			ClerkViewHolder holder = new ClerkViewHolder(this);
			convertView = LayoutInflater.from(context).inflate((R.layout.user_dialog_list_item), null);
			holder.textView= (TextView) convertView.findViewById(R.id.dialogAll);
			convertView.setTag(holder);
		}
		ClerkViewHolder holder = (ClerkViewHolder) convertView.getTag();
		UserList item = list.get(position);
		holder.textView.setText(item.userName);
		// Color is set in both branches because a recycled row keeps its previous color; the entry
		// named 取消 (cancel) gets the accent color and every other name gets dark gray.
		if("取消".equals(item.userName)){
			holder.textView.setTextColor(Color.parseColor("#22c4e0"));
		}else{
			holder.textView.setTextColor(Color.parseColor("#333333"));
		}
		return convertView;
	}

}
