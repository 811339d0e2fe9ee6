/*
 * Click handler that opens the EmployeeAddYaoDian screen. It starts it through the adapter's
 * activity and passes the adapter's context as the Intent's context.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Intent;
import android.view.View;

class AddShopClickListener implements View.OnClickListener {

    final RegisterCheckListAdapter adapter;

    AddShopClickListener(RegisterCheckListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.startActivity(new Intent(adapter.context, EmployeeAddYaoDian.class));
    }
}
