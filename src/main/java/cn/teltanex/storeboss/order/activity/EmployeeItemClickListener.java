/*
 * Returns the tapped employee to whoever started CSelectStoreActivity. The row position indexes
 * the same CEmployeeList that filled the adapter, and that employee's userId and userName go into
 * a result Intent as "employeeId" and "employeeName".
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.order.entity.CEmployeeList;

class EmployeeItemClickListener implements AdapterView.OnItemClickListener {
    final EmployeeListCallback parent;
    final CEmployeeList list;
    
    EmployeeItemClickListener(EmployeeListCallback parent, CEmployeeList list) {
        this.parent = parent;
        this.list = list;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("employeeId", list.userList.get(position).userId);
        intent.putExtra("employeeName", list.userList.get(position).userName);
        // The activity is reached through the owning EmployeeListCallback instead of being stored
        // here, and it finishes with RESULT_OK right after the result is set.
        this.parent.activity.setResult(this.parent.activity.RESULT_OK, intent);
        this.parent.activity.finish();
    }
}
