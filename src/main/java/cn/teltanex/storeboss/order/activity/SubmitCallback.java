/*
 * Handles the submit request made from DistributeOrderActivity. A loading dialog is shown when the
 * request starts and dismissed on every outcome. Code "0" toasts success, returns RESULT_OK and
 * finishes the activity, while codes "1" and "6" only toast, and any other code does nothing. A
 * transport failure toasts a retry hint and logs the error.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.Activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

// 提交服务
class SubmitCallback extends RequestCallBack<String> {

    final DistributeOrderActivity activity;

    SubmitCallback(DistributeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        LoadingDialog.showDefault(activity.context);
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        LoadingDialog.dismissInstance();
        switch (JsonHelper.getCode(arg0.result)) {
            case "0":
                ToastUtils.showShort("操作成功");
                // The result is set before finish, so the activity that started this one receives
                // RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            case "1":
                ToastUtils.showShort("参数错误");
                break;
            case "6":
                ToastUtils.showShort("请求失败");
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("请求失败，请重试");
        // The error goes to the log only; the user sees just the toast above.
        LogUtils.e("error: " + error.toString());
    }
}
