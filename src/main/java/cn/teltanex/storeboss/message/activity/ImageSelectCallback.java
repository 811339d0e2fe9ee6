/*
 * Takes the paths returned by an image picker and compresses a single chosen image into a new .jpg
 * in the app image directory, named from the current time. It then sends that file through
 * ChatActivityWeixin.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.pubblico.common.ImageCompressor;
import cn.teltanex.storeboss.pubblico.common.PathListCallback;
import cn.teltanex.storeboss.pubblico.util.DateUtils;
import cn.teltanex.storeboss.pubblico.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;

class ImageSelectCallback implements PathListCallback {

	final ChatActivityWeixin activity;
	ImageSelectCallback (ChatActivityWeixin a){
		this.activity = a;
	}

	@Override
	public void onPathsSelected(ArrayList<String> imagePathList) {
		// Only a selection of exactly one path is handled; an empty list or several paths do
		// nothing.
		if (imagePathList.size() == 1) {
			String imagePath = imagePathList.get(0);
			String targetPath = StorageUtils.getImageDir() + File.separator + DateUtils.formatNowFileName() + ".jpg";
			ImageCompressor.compress(imagePath.replace("file://", ""), targetPath, 1080);
			File imageFile = new File(targetPath);
			// When compression produced no file, nothing is sent.
			if (imageFile.exists()) {
				activity.sendImage(imageFile);
			}
		}
	}
}
