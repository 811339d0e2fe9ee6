/*
 * Handles the server reply to an add-photos request for MyStorePhotoActivity. JsonHelper.getCode
 * reads the result code from the JSON body. Code "0" reloads the photo list and empties the
 * activity's uploadUrls. Any other code, or an HTTP failure, only closes the loading dialog and
 * shows a retry message.
 */
package cn.teltanex.storeboss.manage.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

/**
 * 添加照片请求回调
 */
class AddPhotosCallback extends RequestCallBack<String> {
    final MyStorePhotoActivity photoActivity;

    AddPhotosCallback(MyStorePhotoActivity myStorePhotoActivity) {
        this.photoActivity = myStorePhotoActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String jsonString = responseInfo.result;
        LogUtils.e("=========" + JsonHelper.getCode(jsonString));
        switch (JsonHelper.getCode(jsonString)) {
            case "0":
                LoadingDialog.dismissInstance();
                photoActivity.loadPhotos();
                ToastUtils.showShort("添加照片成功");
                // Emptied only on success. UploadCallback compares the size of this list with the
                // number of picked paths, so each new batch must start from zero.
                photoActivity.uploadUrls.clear();
                break;
            case "1":
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("上传失败，请检查网络重试");
                break;
            case "6":
            default:
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("上传失败，请检查网络重试");
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("上传失败，请检查网络重试");
    }
}
