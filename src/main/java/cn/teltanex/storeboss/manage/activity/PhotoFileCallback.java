/*
 * Uploads each file it receives to the drugstore banner directory. BannerUploadCallback handles
 * the reply and stores the resulting URL on the activity.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.pubblico.common.FileCallback;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;

import com.lidroid.xutils.util.LogUtils;

import java.io.File;

class PhotoFileCallback implements FileCallback {
    final StoreModelActivity activity;

    PhotoFileCallback(StoreModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReceived(File file) {
        LogUtils.e("==" + file);
        HttpHelper.uploadFile(file, HttpHelper.dirDrugstoreBanner, new BannerUploadCallback(this));
    }
}
