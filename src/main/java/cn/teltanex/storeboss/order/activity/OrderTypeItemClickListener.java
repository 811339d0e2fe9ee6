/*
 * Item click handler for the order type picker: it stores the chosen OrderState's orderType in
 * orderStatus, shows its statusName in employeeText and closes the dialog.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.order.entity.OrderState;

import java.util.List;

class OrderTypeItemClickListener implements AdapterView.OnItemClickListener {

    final SelectOrderActivity activity; // 显式保存外部类引用
    final List states;
    final Dialog dialog;

    OrderTypeItemClickListener(final SelectOrderActivity activity, final List states, final Dialog dialog) { // 构造方法注入
        this.activity = activity;
        this.states = states;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The click position indexes states directly, so it must match the adapter's list order.
        activity.orderStatus = ((OrderState)states.get(arg2)).orderType;
        activity.employeeText.setText(((OrderState)states.get(arg2)).statusName);
        dialog.dismiss();
    }
}
