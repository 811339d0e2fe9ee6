/*
 * Handles the server response to a certificate image upload started from EmployeeAddYaoDian.
 * onStart shows a loading dialog, and both onSuccess and onFailure dismiss it. On code "0", the
 * image URL from the response is stored in one of the activity's path fields and shown in the
 * matching image view. photoSlotIndex chooses the field, and it is read only when the response
 * arrives, so it must stay unchanged from the time the upload starts until then. Codes "1" and "6"
 * only show an error toast.
 */
package cn.teltanex.storeboss.user.activity;

import android.widget.ImageView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class CertificateUploadCallback extends RequestCallBack {
    CertificateUploadCallback(EmployeeAddYaoDian activity) {
        this.activity = activity;
    }

    /**
     * Activity whose path fields, image views and photoSlotIndex this callback reads and writes.
     */
    final EmployeeAddYaoDian activity;

    @Override
    public void onStart() {
        super.onStart();
        LoadingDialog.show(activity.context, "提交中...");
    }


    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        // The dialog is dismissed before parsing, so it closes even when the body cannot be
        // parsed.
        LoadingDialog.dismissInstance();
        String result = responseInfo.result.toString();
        LogUtils.e("result: " + result);
        // A code other than "0", "1" or "6" matches no case, so nothing is stored and no toast is
        // shown.
        switch (JsonHelper.getCode(result)) {
            case "0":
                try {
                    // If the body lacks data or data.imgUrl, a JSONException is thrown and only
                    // printed, so no path is stored and no success toast appears.
                    JSONObject imgUrl = new JSONObject(result).getJSONObject("data").getJSONObject("imgUrl");
                    // Slots 1 to 3 go to the three fixed certificate views. Slots 4 to 8 go to
                    // rows 0 to 4 of photoContainer and extraCertPaths. For example, an index of 6
                    // stores into extraCertPaths[2] and draws into the add_image view of the
                    // container's third child. Any other index stores nothing and shows no toast.
                    switch (activity.photoSlotIndex) {
                        case 1:
                            // optString gives an empty path instead of throwing when smallUrl is
                            // absent.
                            activity.businessLicensePath = imgUrl.optString("smallUrl", "");
                            ImageUtils.displayCached(activity.context, activity.photoSlot1, activity.businessLicensePath);
                            ToastUtils.showShort("上传证书成功");
                            break;
                        case 2:
                            activity.gspCertPath = imgUrl.optString("smallUrl", "");
                            ImageUtils.displayCached(activity.context, activity.photoSlot2, activity.gspCertPath);
                            ToastUtils.showShort("上传证书成功");
                            break;
                        case 3:
                            activity.drugLicensePath = imgUrl.optString("smallUrl", "");
                            ImageUtils.displayCached(activity.context, activity.photoSlot3, activity.drugLicensePath);
                            ToastUtils.showShort("上传证书成功");
                            break;
                        case 4:
                            activity.extraCertPaths[0] = imgUrl.optString("smallUrl", "");
                            // photoContainer needs a child at this position; the row's add_image
                            // view is reused to display the uploaded picture.
                            ImageView plus = (ImageView) activity.photoContainer.getChildAt(0).findViewById(R.id.add_image);
                            ImageUtils.displayCached(activity.context, plus, activity.extraCertPaths[0]);
                            ToastUtils.showShort("上传证书成功");
                            break;
                        case 5:
                            activity.extraCertPaths[1] = imgUrl.optString("smallUrl", "");
                            ImageView plus1 = (ImageView) activity.photoContainer.getChildAt(1).findViewById(R.id.add_image);
                            ImageUtils.displayCached(activity.context, plus1, activity.extraCertPaths[1]);
                            ToastUtils.showShort("上传证书成功");
                            break;
                        case 6:
                            activity.extraCertPaths[2] = imgUrl.optString("smallUrl", "");
                            ImageView plus2 = (ImageView) activity.photoContainer.getChildAt(2).findViewById(R.id.add_image);
                            ImageUtils.displayCached(activity.context, plus2, activity.extraCertPaths[2]);
                            ToastUtils.showShort("上传证书成功");
                            break;
                        case 7:
                            activity.extraCertPaths[3] = imgUrl.optString("smallUrl", "");
                            ImageView plus3 = (ImageView) activity.photoContainer.getChildAt(3).findViewById(R.id.add_image);
                            ImageUtils.displayCached(activity.context, plus3, activity.extraCertPaths[3]);
                            ToastUtils.showShort("上传证书成功");
                            break;
                        case 8:
                            activity.extraCertPaths[4] = imgUrl.optString("smallUrl", "");
                            ImageView plus4 = (ImageView) activity.photoContainer.getChildAt(4).findViewById(R.id.add_image);
                            ImageUtils.displayCached(activity.context, plus4, activity.extraCertPaths[4]);
                            ToastUtils.showShort("上传证书成功");
                            break;
                    }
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
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        // The error and message are only logged; the user sees one generic network toast.
        LogUtils.e("上传失败：" + error + "///" + msg);
        ToastUtils.showShort("网络不好，提交失败");
    }
}
