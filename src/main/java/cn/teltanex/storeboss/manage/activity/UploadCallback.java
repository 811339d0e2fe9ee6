/*
 * Handles the reply to one image upload started by PicUploadTask. A successful reply with data
 * adds the small image URL to the activity's uploadUrls. The upload whose URL brings that list to
 * the size of the picked path list triggers uploadPhotos. A reply that is not a success, or has no
 * data, closes the loading dialog and shows a retry message.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.manage.entity.AlbumImageUrlData;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.util.ArrayList;

/**
 * 上传图片请求回调
 */
class UploadCallback extends RequestCallBack {
    final PicUploadTask uploader;
    final ArrayList picPaths;

    UploadCallback(PicUploadTask photoUploadTask, ArrayList paths) {
        this.uploader = photoUploadTask;
        this.picPaths = paths;
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        String s = responseInfo.result.toString();
        LogUtils.e("==" + s);
        if (JsonHelper.isSuccess(s)) {
            AlbumImageUrlData picdata = JsonHelper.fromJsonField(s, AlbumImageUrlData.class, "data");
            if (picdata != null) {
                LogUtils.e("====" + picdata.imgUrl.bigUrl);
                LogUtils.e("====" + picdata.imgUrl.smallUrl);
                uploader.photoActivity.uploadUrls.add(picdata.imgUrl.smallUrl);
                LogUtils.e("==" + uploader.photoActivity.uploadUrls.size() + "=" + picPaths.size());
                // With three picked images, the first two successes only add their URLs and the
                // third calls uploadPhotos. This relies on uploadUrls being emptied between
                // batches.
                if (uploader.photoActivity.uploadUrls.size() == picPaths.size()) {
                    uploader.photoActivity.uploadPhotos();
                }
                return;
            }
        }
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("上传失败，请检查网络重试");
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("上传失败，请检查网络重试");
    }
}
