/*
 * Receives the file picked as a new avatar, compresses it and uploads the compressed copy. The
 * server reply goes to AvatarUploadCallBack, which updates UserInfoActivity.
 */
package cn.teltanex.storeboss.setting.activity;

import com.lidroid.xutils.util.LogUtils;

import java.io.File;

import cn.teltanex.storeboss.pubblico.common.FileCallback;
import cn.teltanex.storeboss.pubblico.common.ImageCompressor;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.StorageUtils;

class AvatarSelectListener implements FileCallback {
	
	final UserInfoActivity userInfoActivity;
	
	AvatarSelectListener(UserInfoActivity activity) {
		userInfoActivity = activity;
	}

	@Override
	public void onFileReceived(File result) {
		LogUtils.e("==="+result.getPath());
		// The compressed copy always goes to the same fixed file name, so each new selection
		// overwrites the previous temporary image.
		String dist = StorageUtils.getCrashDir() + "tempImg.jpg";
	    String path = ImageCompressor.compress(result.getPath(), dist, 1000);   
		// Uploads the path returned by compress rather than dist itself.
		HttpHelper.uploadFile(new File(path), HttpHelper.dirAvatar, new AvatarUploadCallBack(this));
	}
	
}
