/*
 * Handles the response to the store photo upload. A loading dialog is shown on start and is
 * dismissed on success or failure. On code "0" the returned image URL is saved in storeImagePath
 * and displayed in photoSlot0. Codes "1" and "6" show error toasts, and any other code does
 * nothing.
 */
package cn.teltanex.storeboss.user.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class StorePhotoUploadCallback extends RequestCallBack {
    StorePhotoUploadCallback(EmployeeAddYaoDian activity) {
        this.activity = activity;
    }

    final EmployeeAddYaoDian activity;

    @Override
    public void onStart() {
        super.onStart();
        LoadingDialog.show(activity.context, "提交中...");
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        LoadingDialog.dismissInstance();
        String result = responseInfo.result.toString();
        LogUtils.e("result: " + result);
        switch (JsonHelper.getCode(result)) {
            case "0":
                try {
                    // Here imgUrl is read as a plain string from the object that
                    // JsonHelper.getDataObject returns, not as a nested object with smallUrl as in
                    // the certificate upload.
                    JSONObject datadata = JsonHelper.getDataObject(new JSONObject(result));
                    // A missing imgUrl stores an empty string.
                    activity.storeImagePath = datadata.optString("imgUrl", "");
                    LogUtils.e("storeInfoPhotoURL: " + activity.storeImagePath);
                    ImageUtils.displayCached(activity.context, activity.photoSlot0, activity.storeImagePath);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This toast comes after the try block, so it appears for every code "0" response,
                // whether or not parsing succeeded.
                ToastUtils.showShort("上传图片成功");
                break;
            case "1":
                ToastUtils.showShort("参数错误");
                break;
            case "6":
                ToastUtils.showShort("数据库操作失败");
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        // The failure is logged before the generic network toast is shown.
        LogUtils.e("上传失败：" + error + "///" + msg);
        ToastUtils.showShort("网络不好，提交失败");
    }
}
