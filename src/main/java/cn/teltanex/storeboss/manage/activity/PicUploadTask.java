/*
 * Compresses each picked image and uploads it as its own request while a progress dialog is shown.
 * Every request gets a separate UploadCallback that holds the full path list, which lets each
 * callback tell when the whole batch has been uploaded.
 */
package cn.teltanex.storeboss.manage.activity;

import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.common.ImageCompressor;
import cn.teltanex.storeboss.pubblico.common.PathListCallback;
import cn.teltanex.storeboss.pubblico.util.DateUtils;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

/**
 * 图片上传任务
 */
class PicUploadTask implements PathListCallback {
    final MyStorePhotoActivity photoActivity;

    PicUploadTask(MyStorePhotoActivity myStorePhotoActivity) {
        this.photoActivity = myStorePhotoActivity;
    }

    @Override
    public void onPathsSelected(ArrayList<String> paths) {
        LoadingDialog.showMessage(photoActivity.activity, "上传中...", false);
        for (int i = 0; i < paths.size(); i++) {
            String path1 = paths.get(i).replace("file://", "");
            LogUtils.e("haha==" + path1);
            String path = ImageCompressor.compress(
                    paths.get(i).replace("file://", ""),
                    StorageUtils.getCrashDir() + DateUtils.formatNowFileName()
                            + new Random().nextInt() + ".jpg", 1080);
            HttpHelper.uploadFile(new File(path), HttpHelper.dirDrugstoreAlbums, new UploadCallback(this, paths));
        }
    }
}
