/*
 * Item click handler for the employee picker dialog: it stores the chosen employee's uid in
 * employeeId, shows the name in orderStatusText and closes the dialog.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.message.entity.StoreEmployeeList;

import java.util.List;

class EmployeeItemClickListener2 implements AdapterView.OnItemClickListener {

    final SelectOrderActivity activity; // 显式保存外部类引用
    final List employees;
    final Dialog dialog;

    EmployeeItemClickListener2(final SelectOrderActivity activity, final List employees, final Dialog dialog) { // 构造方法注入
        this.activity = activity;
        this.employees = employees;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The click position indexes employees directly, so this list must be the one backing the
        // picker's adapter, in the same order.
        activity.employeeId = ((StoreEmployeeList) employees.get(arg2)).uid;
        activity.orderStatusText.setText(((StoreEmployeeList) employees.get(arg2)).getUserName());
        dialog.dismiss();
    }
}
