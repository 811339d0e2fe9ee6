/*
 * Handles the reply to a ticket image upload from YBPayOffLineActivity. On code "0" it shows the
 * ticket view, loads the image at imagePath into the ticket image, and makes the view open a full
 * preview when tapped. Every other code, and any network failure, closes the loading dialog and
 * shows the same failure toast.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class YBUploadCallback extends RequestCallBack<String> {
    final YBPayOffLineActivity activity;
    /**
     * Local path of the uploaded ticket image. It is used here for display and later read by
     * YBPreviewListener for the preview.
     */
    final String imagePath;

    YBUploadCallback(YBPayOffLineActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        switch (JsonHelper.getCode(info.result)) {
            case "0":
                activity.ticketView.setVisibility(View.VISIBLE);
                ImageUtils.displayWithResources(activity.context, activity.ticketImage, imagePath, 2130837793,
                        2130837792);
                // The listener keeps a reference to this callback and reads imagePath from it when
                // the ticket view is tapped.
                activity.ticketView.setOnClickListener(new YBPreviewListener(this));
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("上传成功");
                break;
            // Codes "6" and "1" and any other code show the same failure toast.
            case "6":
            default:
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("上传失败");
                break;
            case "1":
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("上传失败");
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("上传失败");
    }
}
