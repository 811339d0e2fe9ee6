/*
 * Gets the file picked for a sales clerk's photo and passes it to HttpHelper.uploadFile under the
 * avatar directory, with an AvatarUploadCallback handling the server's reply.
 */
package cn.teltanex.storeboss.manage.activity;

import java.io.File;

import cn.teltanex.storeboss.pubblico.common.FileCallback;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;

class AddClerkPhotoCallback implements FileCallback {
    final AddSalesClerkActivity activity;

    AddClerkPhotoCallback(AddSalesClerkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReceived(File file) {
        HttpHelper.uploadFile(file, HttpHelper.dirAvatar, new AvatarUploadCallback(this));
    }
}
