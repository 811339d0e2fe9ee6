/*
 * Tracks an upload request from the order list. onStart shows a "submitting" loading dialog, and
 * onSuccess branches on the reply's code. Code "0" reads data.imgUrl.smallUrl and passes it to the
 * activity's submitTicket without closing the dialog. Codes "1" and "6" close the dialog with a
 * parameter-error or database-error toast, and any other code closes it silently. A network
 * failure closes it, logs the error and shows a submit-failed toast.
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

class YBBuyListUploadCallback extends RequestCallBack {
    private final YBBuyListActivity activity;

    YBBuyListUploadCallback(YBBuyListActivity activity) {
        this.activity = activity;
    }

    //开始异步任务
    @Override
    public void onStart() {
        super.onStart();

        LoadingDialog.show(activity.activity, "提交中...");

    }

    //上传成功
    @Override
    public void onSuccess(ResponseInfo info) {

        // The callback extends the raw RequestCallBack type, so result is typed as Object and
        // toString gives the reply text.
        String result = info.result.toString();
        LogUtils.e("result: " + result);

        switch (JsonHelper.getCode(result)) {

            //成功，取出图片地址并提交
            case "0":
                String src = "";
                try {
                    JSONObject jObj = new JSONObject(result);
                    // A missing smallUrl gives an empty string that is still passed on; a missing
                    // data or imgUrl object throws JSONException, and then submitTicket is not
                    // called.
                    src = jObj.getJSONObject("data").getJSONObject("imgUrl").optString("smallUrl", "");
                    activity.submitTicket(src);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            //参数错误
            case "1":
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("参数错误");
                break;
            //数据库操作失败
            case "6":
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("数据库操作失败");
                break;
            default:
                LoadingDialog.dismissInstance();
                break;
        }
    }

    //上传失败
    @Override
    public void onFailure(HttpException e, String msg) {

        LoadingDialog.dismissInstance();
        LogUtils.e("上传失败：" + e + "///" + msg);
        ToastUtils.showShort("网络不好，提交失败");
    }
}
