/*
 * Tracks the upload of a ticket image for StoreBuyBListActivity. A loading dialog showing "提交中..."
 * appears when the request starts. A reply with code "0" passes the small image URL to postTicket,
 * while other codes and network failures close the dialog, and codes "1" and "6" and network
 * failures also show a toast.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UploadImageCallback extends RequestCallBack {

    final StoreBuyBListActivity activity;

    UploadImageCallback(StoreBuyBListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();

        LoadingDialog.show(activity.context, "提交中...");
    }

    @Override
    public void onSuccess(ResponseInfo info) {
        // The callback is raw-typed, so result is an Object and is turned into a String before
        // parsing.
        String s = info.result.toString();

        LogUtils.e("result: " + s);
        // Codes other than 0, 1 and 6 only close the dialog.
        switch (JsonHelper.getCode(s)) {
            case "0":
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject imgUrl = jsonObject.getJSONObject("data").getJSONObject("imgUrl");
                    // On this path the dialog is left open while postTicket goes on with the URL;
                    // a missing smallUrl yields an empty string rather than an exception.
                    String small = imgUrl.optString("smallUrl", "");
                    activity.postTicket(small);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "1":
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("参数错误");
                break;
            case "6":
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("数据库操作失败");
                break;
            default:
                LoadingDialog.dismissInstance();
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        LogUtils.e("上传失败：" + e + "///" + s);
        ToastUtils.showShort("网络不好，提交失败");
    }
}
