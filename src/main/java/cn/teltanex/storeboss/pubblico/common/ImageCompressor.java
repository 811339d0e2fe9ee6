/*
 * Downscales an image file in two steps, a power-of-two sample while decoding and then an exact
 * scale, and writes the result as JPEG at quality 80.
 */
package cn.teltanex.storeboss.pubblico.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片压缩
 */
public class ImageCompressor {

	/**
	 * 把 srcPath 的图片缩到最长边不超过 maxSize 像素, 以 JPEG 写到 dstPath。
	 * 成功返回 dstPath, 读不出图片或写入失败时返回 srcPath。
	 */
	public static String compress(String srcPath, String dstPath, int maxSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, options);
		int longest = Math.max(options.outWidth, options.outHeight);
		if (longest <= 0) {
			return srcPath;
		}
		int sample = 1;
		// The sample doubles while halving again would still leave at least maxSize, so the
		// decoded side stays at or above maxSize. For longest 3000 and maxSize 1000, 3000/2=1500
		// keeps a sample of 2, and 3000/4=750 stops the loop, so about 1500 pixels are decoded.
		while (longest / (sample * 2) >= maxSize) {
			sample *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
		if (bitmap == null) {
			return srcPath;
		}
		longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (longest > maxSize) {
			// Exact step: from that 1500, a scale of 1000/1500 gives a 1000-pixel longest side,
			// with the other side rounded and at least 1.
			float scale = (float) maxSize / longest;
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
					Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
			if (scaled != bitmap) {
				bitmap.recycle();
				bitmap = scaled;
			}
		}
		File dst = new File(dstPath);
		if (dst.getParentFile() != null) {
			dst.getParentFile().mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(dst);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			return dstPath;
		} catch (Exception e) {
			e.printStackTrace();
			return srcPath;
		} finally {
			// Runs after either outcome, so the bitmap is recycled by the time the method returns.
			bitmap.recycle();
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
