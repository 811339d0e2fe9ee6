/*
 * List adapter for the employee picker. Each row shows one StoreEmployeeList name, coloured
 * app_green_2 when that name matches the text currently in SelectOrderActivity.orderStatusText and
 * content_black_3 otherwise.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.StoreEmployeeList;

import java.util.List;

class EmployeeListAdapter2 extends BaseAdapter {

    final SelectOrderActivity activity; // 显式保存外部类引用

    @Override
    public Object getItem(int arg0) {
        return getEmployeeAt(arg0);
    }

    private Context context;
    private List<StoreEmployeeList> orderStates;

    public EmployeeListAdapter2(final SelectOrderActivity activity, Context context, List orderStates) { // 构造方法注入
        this.activity = activity;
        this.context = context;
        this.orderStates = orderStates;
    }

    @Override
    public int getCount() {
        return orderStates.size();
    }

    public StoreEmployeeList getEmployeeAt(int position) {
        return orderStates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmployeeViewHolder holder = null;
        // A row is inflated only when no recycled view is given. Its name TextView is cached in an
        // EmployeeViewHolder, set as the view's tag and read back on reuse.
        if (convertView == null) {
            holder = new EmployeeViewHolder(EmployeeListAdapter2.this);
            convertView = LayoutInflater.from(context).inflate(R.layout.sorting_itme, null);

            holder.nameView = (TextView) convertView.findViewById(R.id.sorting_text);

            convertView.setTag(holder);
        } else {
            holder = (EmployeeViewHolder) convertView.getTag();
        }
        StoreEmployeeList sorting;
        sorting = (StoreEmployeeList) orderStates.get(position);
        holder.nameView.setText(sorting.getUserName());
        // The match is by display name, so two employees with the same name are both highlighted.
        // The else branch is needed because a recycled row keeps its previous colour.
        if (activity.orderStatusText.getText().toString().equals(sorting.getUserName())) {
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.app_green_2));
        } else {
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.content_black_3));
        }
        return convertView;
    }
}
