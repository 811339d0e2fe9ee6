/*
 * Handles the reply to the store edit save request. It shows a loading dialog while the request
 * runs and closes it on both success and failure. It reads the result code and closes the edit
 * page only when the code is "0".
 */
package cn.teltanex.storeboss.manage.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class ModifyStoreCallback extends RequestCallBack<String> {
    final StoreEditActivity activity;

    ModifyStoreCallback(StoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The default loading dialog is closed through dismissInstance in both onSuccess and
        // onFailure.
        LoadingDialog.showDefault(activity.context);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        String result = responseInfo.result;
        LogUtils.e("result: " + result);
        // Codes follow the same scheme as the logo upload: "0" success, "1" parameter error, "6"
        // database failure.
        String code = JsonHelper.getCode(result);
        switch (code) {
            case "0":
                ToastUtils.showShort("提交成功");
                // The edit page closes only after a confirmed save; on every other code it stays
                // open so the user can try again.
                activity.finish();
                break;
            case "1":
                ToastUtils.showShort("参数错误");
                break;
            case "6":
                ToastUtils.showShort("数据库操作失败");
                break;
            // An unknown code gives no toast, and the page stays open.
            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // On a network failure the edits stay on the page and the user only sees a toast.
        LoadingDialog.dismissInstance();
        LogUtils.e("==" + e + "===" + s);
        ToastUtils.showShort("网络不好，提交失败");
    }
}
