/*
 * Tracks an image upload for the post editor. It shows a loading dialog while the request runs,
 * reads the server code from the JSON reply and, on code "0", inserts the returned small-image URL
 * into the editor's image list and rebuilds the image grid on the UI thread.
 */
package cn.teltanex.storeboss.message.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class ImageUploadCallback extends RequestCallBack {
    final WritePostActivity activity;

    ImageUploadCallback(WritePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog opens here and is closed at the top of both onSuccess and onFailure, so every
        // finished request removes it.
        LoadingDialog.show(activity.context, "提交中...");
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        LoadingDialog.dismissInstance();
        String result = responseInfo.result.toString();
        LogUtils.e("result: " + result);
        switch (JsonHelper.getCode(result)) {
            // For code "0" the reply must contain data.imgUrl; a missing field throws
            // JSONException, which is only printed, so the image is not added and the user gets no
            // toast.
            case "0":
                try {
                    JSONObject json = new JSONObject(result);
                    json = JsonHelper.getJsonObjectField(json, "data");
                    JSONObject url = json.getJSONObject("imgUrl");
                    String imagePath = url.optString("smallUrl", "");
                    // The URL goes at index size() - 1, before the last entry; for example, [a, b,
                    // X] becomes [a, b, new, X]. imagePaths must hold at least one entry, or this
                    // index is -1 and add throws.
                    activity.imagePaths.add(activity.imagePaths.size() - 1, imagePath);
                    activity.runOnUiThread(new UpdateImageGridRunnable(this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "1":
                ToastUtils.showShort("参数错误");
                break;
            case "6":
                ToastUtils.showShort("数据库操作失败");
                break;
            // Codes other than "0", "1" and "6" give no feedback to the user.
            default:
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
