/*
 * Handles the employee-list response for CSelectStoreActivity. The loading dialog is dismissed
 * first on both success and failure. A successful response with at least one user fills the
 * activity's list view with an EmployeeListAdapter and attaches an EmployeeItemClickListener. A
 * failed status, a null parse or an empty list shows the default error view, while a network
 * failure shows the empty view and a toast.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.CEmployeeList;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class EmployeeListCallback extends RequestCallBack<String> {
    final CSelectStoreActivity activity;
    
    EmployeeListCallback(CSelectStoreActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(ResponseInfo<String> info) {
        final String result = info.result;
        LoadingDialog.dismissInstance();
        if(JsonHelper.isSuccess(result)) {
            CEmployeeList employeeList = JsonHelper.fromJson(result, CEmployeeList.class);
            if(employeeList != null && employeeList.userList != null && employeeList.userList.size() > 0) {
                activity.hideTopBar();
                EmployeeListAdapter adapter = new EmployeeListAdapter(activity, employeeList.userList);
                activity.listView.setAdapter(adapter);
                // The click listener receives the same employeeList object the adapter shows, so
                // row positions line up with userList indexes. Replacing one of them without the
                // other would break that match.
                activity.listView.setOnItemClickListener(new EmployeeItemClickListener(this, employeeList));
            } else {
                activity.showDefaultErrorView();
            }           
        } else {
            activity.showDefaultErrorView();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        activity.showEmptyView();
        ToastUtils.showShort("网络错误");
    }
}
