package cn.teltanex.storeboss.income.activity;

import android.graphics.Bitmap;

import cn.teltanex.storeboss.pubblico.common.FileCallback;

import java.io.File;

class IdCardPhotoCallback implements FileCallback {

	final BoundIdCardActivity activity;

	IdCardPhotoCallback(BoundIdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFileReceived(File file) {
		// Watermarking and saving run on the same file before it is uploaded, so keep uploadIdImage
		// last.
		Bitmap newBitmap = activity.addWatermark(file);
		activity.saveBitmap(newBitmap, file);
		activity.uploadIdImage(file);
	}
}
