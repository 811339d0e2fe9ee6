/*
 * Handles the employee-info HTTP response for the chat screen. On a successful response with
 * employee data, it copies the employee, avatar URL and favourite flag into the activity, shows
 * the send button and scrolls to the newest message.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;
import android.widget.ListView;

import cn.teltanex.storeboss.message.entity.EmployeeInfoData;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;

class EmployeeInfoCallback extends RequestCallBack<String> {
    final ChatActivityEmployee employee;

    EmployeeInfoCallback(ChatActivityEmployee employee) {
        this.employee = employee;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        // The top bar is hidden whatever the response says, including when parsing finds no
        // success or no data.
        employee.hideTopBar();
        if (JsonHelper.isSuccess(result)) {
            EmployeeInfoData data = JsonHelper.fromJson(result, EmployeeInfoData.class);
            // A successful response without employeeInfo leaves the activity's fields unchanged
            // and the send button in its earlier state.
            if (data.employeeInfo != null) {
                employee.employee = data.employeeInfo;
                employee.avatarUrl = employee.employee.avatar;
                // dispatchMode takes the employee's isFav value, so later code reads the favourite
                // state through this field.
                employee.dispatchMode = employee.employee.isFav;
                LogUtils.w("isFav=======" + employee.dispatchMode);
                employee.sendButton.setVisibility(View.VISIBLE);
                ((ListView) employee.messageList.getRefreshableView()).setSelection(employee.messages.size());
            }
        }
    }

    /**
     * Network failures change nothing on screen, so the top bar stays visible in that case.
     */
    @Override
    public void onFailure(HttpException e, String s) {
    }
}
