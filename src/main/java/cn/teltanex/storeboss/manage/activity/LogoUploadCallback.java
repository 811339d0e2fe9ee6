/*
 * Handles the reply to the store logo upload. It shows a loading dialog while the request runs and
 * closes it on both success and failure. It reads a result code from the response JSON. On code
 * "0" it stores the returned image URL on the activity and shows the new picture.
 */
package cn.teltanex.storeboss.manage.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class LogoUploadCallback extends RequestCallBack {
    final LogoFileCallback parent;

    LogoUploadCallback(LogoFileCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog shown here is closed through dismissInstance in onSuccess and in onFailure.
        cn.teltanex.storeboss.pubblico.util.LoadingDialog.show(parent.activity.context, "提交中...");
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        cn.teltanex.storeboss.pubblico.util.LoadingDialog.dismissInstance();
        // The callback is raw, so result is typed as Object and is turned into text with toString
        // before parsing.
        String result = responseInfo.result.toString();
        LogUtils.e("result: " + result);
        String code = cn.teltanex.storeboss.pubblico.util.JsonHelper.getCode(result);
        // Code "0" is success, "1" a parameter error and "6" a database failure.
        switch (code) {
            case "0":
                try {
                    // The URL is read from data.imgUrl; optString gives an empty string when that
                    // key is missing.
                    JSONObject dataJo = cn.teltanex.storeboss.pubblico.util.JsonHelper.getJsonObjectField(new JSONObject(result), "data");
                    parent.activity.storePicUrl = dataJo.optString("imgUrl", "");
                    LogUtils.e("storeInfoPhotoURL: " + parent.activity.storePicUrl);
                    // storePicUrl is set before the image is shown, so the activity keeps the same
                    // URL that is displayed.
                    cn.teltanex.storeboss.pubblico.util.ImageUtils.displayCached(parent.activity.context, parent.activity.storePicImageView, parent.activity.storePicUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cn.teltanex.storeboss.pubblico.util.ToastUtils.showShort("更换头像成功");
                break;
            case "1":
                cn.teltanex.storeboss.pubblico.util.ToastUtils.showShort("参数错误");
                break;
            case "6":
                cn.teltanex.storeboss.pubblico.util.ToastUtils.showShort("数据库操作失败");
                break;
            // Any other code ends silently, with no toast.
            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // The loading dialog is closed first so it does not stay on screen after a network
        // failure.
        cn.teltanex.storeboss.pubblico.util.LoadingDialog.dismissInstance();
        LogUtils.e("上传失败：" + e + "///" + s);
        cn.teltanex.storeboss.pubblico.util.ToastUtils.showShort("网络不好，提交失败");
    }
}
