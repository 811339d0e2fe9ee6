/*
 * Shows one employee name per row over the caller's own list: the constructor keeps the reference,
 * not a copy, so later changes to that list appear once the list view refreshes. getView reuses
 * rows through a SelectEmployeeHolder kept as each row's tag.
 */
package cn.teltanex.storeboss.income.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.entity.UserList;

import java.util.List;

/**
 * Lists the store's employees by name for the employee picker.
 */
public class SelectEmployeeAdapter extends BaseAdapter {
	private Context context;
	private List<UserList> userList;

	public SelectEmployeeAdapter(Context context, List<UserList> userList) {
		this.context = context;
		this.userList = userList;
	}

	@Override
	public int getCount() {
		// The row count follows the live size of the shared list.
		return userList.size();
	}

	@Override
	public Object getItem(int position) {
		return userList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are row positions, so an id no longer points to the same employee once the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectEmployeeHolder holder;
		// A new row is inflated and its name view looked up once; a recycled row gets its holder
		// back from the tag and skips the lookup.
		if (convertView == null) {
			holder = new SelectEmployeeHolder(this);
			// Inflating with a null parent drops the root layout parameters of the item layout.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_employee_income, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.employee_name_text);
			convertView.setTag(holder);
		} else {
			holder = (SelectEmployeeHolder) convertView.getTag();
		}
		holder.nameText.setText(userList.get(position).userName);
		return convertView;
	}
}
