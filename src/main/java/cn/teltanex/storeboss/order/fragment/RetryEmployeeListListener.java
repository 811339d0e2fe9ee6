/*
 * Retry button handler shown after the employee list request fails; a click reruns the fragment's
 * initData, which sends that request again.
 */
package cn.teltanex.storeboss.order.fragment;

import android.view.View;

class RetryEmployeeListListener implements View.OnClickListener {
    final EmployeeListCallBack callBack;

    @Override
    public void onClick(View view) {
        callBack.fragment.initData();
    }

    RetryEmployeeListListener(EmployeeListCallBack employeelistcallback) {
        super();
        callBack = employeelistcallback;
    }
}
