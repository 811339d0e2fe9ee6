/*
 * Picker adapter showing each Employee's userName in the platform's one-line list row. It keeps
 * the list passed in rather than a copy, so changes to that list show after notifyDataSetChanged,
 * and each row id is simply its position.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.order.entity.Employee;

import java.util.List;

/**
 * Clerk picker rows: one clerk name per row, in the order of the list it is given.
 */
class EmployeeListAdapter extends BaseAdapter {
    private Context context;
    private List<Employee> employees;

    EmployeeListAdapter(Context context, List<Employee> employees) {
        this.context = context;
        this.employees = employees;
    }

    @Override
    public int getCount() {
        return employees.size();
    }

    @Override
    public Object getItem(int position) {
        return employees.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a new row is inflated; a recycled one is reused as is. The built-in layout's
            // root is a TextView, which is why the view is cast directly below.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(employees.get(position).userName);
        return convertView;
    }
}
