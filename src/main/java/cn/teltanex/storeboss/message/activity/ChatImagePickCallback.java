/*
 * Receives picked image paths, compresses a single pick into a new JPEG in the image directory,
 * and hands that file to the chat screen to send.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.pubblico.common.ImageCompressor;
import cn.teltanex.storeboss.pubblico.common.PathListCallback;
import cn.teltanex.storeboss.pubblico.util.DateUtils;
import cn.teltanex.storeboss.pubblico.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;

class ChatImagePickCallback implements PathListCallback {
	final ChatActivityEmployee employee;
	
	ChatImagePickCallback(ChatActivityEmployee employee){
		this.employee=employee;
	}
	
	@Override
	public void onPathsSelected(ArrayList<String> pathList) {
		// A pick of any other size, including an empty one, sends nothing.
		if (pathList.size() == 1) {
			String filePath = StorageUtils.getImageDir() + File.separator + DateUtils.formatNowFileName() + ".jpg";
			ImageCompressor.compress(pathList.get(0).replace("file://", ""), filePath, 1080);
			File imgFile = new File(filePath);
			// The image is sent only if compression actually wrote the file.
			if (imgFile.exists()) {
				employee.sendImage(imgFile);
			}
		}
	}
}
