/*
 * Takes the paths chosen in the image picker. When exactly one was chosen, it compresses that
 * image into a new JPEG, named from the current time, in the image directory, then sends the file.
 */
package cn.teltanex.storeboss.message.activity;

import java.io.File;
import java.util.ArrayList;

import cn.teltanex.storeboss.pubblico.common.ImageCompressor;
import cn.teltanex.storeboss.pubblico.common.PathListCallback;
import cn.teltanex.storeboss.pubblico.util.DateUtils;
import cn.teltanex.storeboss.pubblico.util.StorageUtils;

class ImagePickResultCallback implements PathListCallback {
	final ChatActivityZY activity;

	ImagePickResultCallback(ChatActivityZY ZYactivity) {
		activity = ZYactivity;
	}

	@Override
	public void onPathsSelected(ArrayList<String> paths) {
		// Any other count, including none or several, is ignored.
		if (paths.size() == 1) {
			String filePath = StorageUtils.getImageDir() + File.separator
					+ DateUtils.formatNowFileName() + ".jpg";
			ImageCompressor.compress(paths.get(0).replace("file://", ""),
					filePath, 1080);
			File file = new File(filePath);
			// The message is sent only if the compressed file was actually written.
			if (file.exists()) {
				activity.sendImageMessage(file);
			}
		}
	}
}
