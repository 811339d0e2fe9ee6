/*
 * Save handler for the image viewer that copies the image on the current page into the gallery and
 * broadcasts it to the media scanner. A remote image is read from Universal Image Loader's disk
 * cache and inserted into MediaStore; if that fails it is written as a JPEG under DCIM/Camera. A
 * local image is loaded by the activity and written there directly.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

class SaveImageClickListener implements OnClickListener {
	
	final ShowImagePagerActivity activity;
	final ArrayList imageUrls;
	
	SaveImageClickListener(ShowImagePagerActivity activity, ArrayList imageUrls){
		this.activity = activity;
		this.imageUrls = imageUrls;
	}

	@Override
	public void onClick(View v) {
		Uri imgUri = null;
		String imagePath = null;
		// PageIndicatorListener keeps currentIndex in step with the pager, so this is the URL of
		// the page on screen.
		String url = (String) imageUrls.get(activity.currentIndex);
		// Naming the file by the current millisecond time gives each save a new file name.
		String imageName = System.currentTimeMillis() + ".jpg";
		LogUtils.w("imageName==:" + imageName);

		// Any URL starting with http, including https, is treated as remote and read from the
		// image loader's disk cache.
		if (url.startsWith("http")) {
			String pathUri = null;
			DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
			File cacheFile = diskCache.get(url);
			imagePath = cacheFile.getPath();
			LogUtils.w("imagePath==:" + imagePath);
			try {
				// Any exception from insertImage leaves pathUri null, which switches to the file
				// fallback below.
				pathUri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), imagePath, imageName, null);
				LogUtils.w("pathUri==:" + pathUri);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (pathUri != null) {
				imgUri = activity.resolveFileUri(pathUri);
			} else {
				Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
				File file = new File("/storage/emulated/0/DCIM/Camera" + "/" + imageName);
				activity.saveBitmap(bitmap, file);
				imgUri = Uri.fromFile(file);
			}
		} else {
			Bitmap bitmap = activity.loadBitmap(url);
			File file = new File("/storage/emulated/0/DCIM/Camera" + "/" + imageName);
			activity.saveBitmap(bitmap, file);
			imgUri = Uri.fromFile(file);
		}
		// Both fallback paths always set imgUri, so the failure toast appears only when
		// resolveFileUri returns null.
		if (imgUri != null) {
			LogUtils.w("imgUri==:" + imgUri);
			Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imgUri);
			activity.sendBroadcast(scannerIntent);
			ToastUtils.showShort("保存成功");
		} else {
			ToastUtils.showShort("保存失败");
		}
	}
	
}
