/*
 * Handles the server reply to a submit request from BPayOffLineActivity. It shows a loading dialog
 * when the request starts and reads the status code from the reply. On code "0" it takes the small
 * image url from the JSON and passes it to queryPayStatus. Network failures close the dialog and
 * show a toast.
 */
package cn.teltanex.storeboss.order.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class BSubmitCallback extends RequestCallBack {
    final BPayOffLineActivity activity;

    BSubmitCallback(BPayOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        LoadingDialog.show(activity.context, "提交中...");
    }

    @Override
    public void onSuccess(ResponseInfo info) {
        // The callback uses the raw RequestCallBack type, so result is an Object and must go
        // through toString before it can be parsed.
        String result = info.result.toString();
        LogUtils.e("result: " + result);
        // Only codes "0", "6" and "1" are handled. Any other code only closes the dialog.
        switch (JsonHelper.getCode(result)) {
            case "0":
                // Unlike the other branches, this one does not dismiss the loading dialog before
                // it calls queryPayStatus. A missing data or imgUrl object throws JSONException,
                // which is only printed. A missing smallUrl gives an empty string.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String smallUrl = jsonObject.getJSONObject("data").getJSONObject("imgUrl").optString("smallUrl", "");
                    activity.queryPayStatus(smallUrl);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                break;
            case "6":
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("数据库操作失败");
                break;
            case "1":
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("参数错误");
                break;
            default:
                LoadingDialog.dismissInstance();
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        LoadingDialog.dismissInstance();
        LogUtils.e("上传失败：" + e + "///" + msg);
        ToastUtils.showShort("网络不好，提交失败");
    }
}
