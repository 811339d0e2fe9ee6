/*
 * Caches the name TextView of one employee row so EmployeeListAdapter2 can reuse rows without
 * looking it up again.
 */
package cn.teltanex.storeboss.order.activity;

import android.widget.TextView;

class EmployeeViewHolder {

    final EmployeeListAdapter2 adapter; // 显式保存外部类引用

    EmployeeViewHolder(final EmployeeListAdapter2 adapter) { // 构造方法注入
        this.adapter = adapter;
    }

    TextView nameView;
}
