/*
 * Handles the employee list reply for SelectOrderActivity by switching on the code from
 * JsonHelper.getCode. Code 0 parses the data, refills employeeList and opens the picker; codes 1
 * and 7 show a toast. Any other code does nothing beyond dismissing the loading dialog.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.StoreEmployeeListData;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class EmployeeListCallback2 extends RequestCallBack<String> {

    final SelectOrderActivity activity; // 显式保存外部类引用

    EmployeeListCallback2(final SelectOrderActivity activity) { // 构造方法注入
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        LoadingDialog.dismissInstance();
        String result = responseInfo.result.toString();
        String code = JsonHelper.getCode(result);
        switch (code) {
            case "0": // 获取数据成功
                StoreEmployeeListData e = JsonHelper.fromJson(result, StoreEmployeeListData.class);
                // Clearing first keeps repeated loads from stacking up, and refilling the same
                // list object means anything holding employeeList sees the new rows.
                activity.employeeList.clear();
                activity.employeeList.addAll(e.getStoreEmployeeList());
                activity.showEmployeePicker(activity.employeeList);
                break;
            case "1":
                ToastUtils.showShort("参数错误");
                break;
            case "7":
                ToastUtils.showShort("暂无数据");
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好请重试");
    }
}
