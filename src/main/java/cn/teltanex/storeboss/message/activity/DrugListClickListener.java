/*
 * When tapped, hides the emoji panel and, if the network is up, opens the employee's own drug list
 * screen and waits for its result.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class DrugListClickListener implements View.OnClickListener {
    final ChatActivityEmployee employee;

    DrugListClickListener(ChatActivityEmployee employee) {
        this.employee = employee;
    }

    @Override
    public void onClick(View v) {
        employee.emojiPanel.setVisibility(View.GONE);
        if(!NetworkUtils.isNetworkAvailable(employee.context)) {
            ToastUtils.showShort("网络状态不佳");
        } else {
            Intent intent = new Intent(employee.context, EmployeeSeeSelfDrugListActivity.class);
            // The result comes back to the activity's onActivityResult under request code 1214,
            // which must match the code checked there.
            employee.startActivityForResult(intent, 1214);
        }
    }
}
