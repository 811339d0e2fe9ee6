/*
 * Keeps one JSON text in a single file at BiUtils.getCachePath, encrypted with DesCipher and
 * stored as hex. writeCache replaces the whole file. readCache reads it back and decrypts it. It
 * returns "{}" when storage is unmounted, permission is missing, the file is absent or empty, or
 * an IO error occurs, so callers get an empty object instead of null on those paths.
 */
package cn.teltanex.bisdk.cache;

import android.content.Context;
import android.os.Environment;

import cn.teltanex.bisdk.util.BiUtils;
import cn.teltanex.bisdk.util.DesCipher;
import cn.teltanex.bisdk.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCache {
	public static void writeCache(Context context, String content) {
		// Encryption runs before the file is opened, so a null result leaves the existing file
		// untouched.
		content = DesCipher.encrypt(content);
		if (content == null)
			return;
		FileOutputStream fos = null;
		File file = null;
		try {
			file = new File(BiUtils.getCachePath(context));
			// Passing false truncates, so each write replaces the previous content instead of
			// appending to it.
			fos = new FileOutputStream(file, false);
			fos.write(content.getBytes());
			fos.flush();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e2) {
			e2.printStackTrace();
		} finally {
			if (fos != null)
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}

	public static String readCache(Context context) {
		try {
			Boolean result = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
					&& BiUtils.hasPermission(context,
							android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (result) {
				File file = new File(BiUtils.getCachePath(context));
				if (!file.exists() || !file.isFile())
					return "{}";
				FileInputStream fis = new FileInputStream(BiUtils.getCachePath(context));
				StringBuffer sb = new StringBuffer();
				byte[] buffer = new byte[1024 * 4];
				int index = -1;
				while ((index = fis.read(buffer)) != -1) {
					// Each 4 KB chunk is decoded with the default charset; the stored hex is
					// ASCII, so a chunk boundary never splits a character.
					sb.append(new String(buffer, 0, index));// TODO: 内存溢出
				}
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				Logger.debug(sb.toString());
				if (sb.length() == 0) {
					return "{}";
				} else {
					String tempContent = DesCipher.decrypt(sb.toString());
					if (tempContent == null) {
						// A null decryption result deletes the file and yields an empty object, so
						// the next write starts a fresh cache.
						file.delete();
						return "{}";
					}
					return tempContent;
				}
			} else
				return "{}";
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "{}";
	}

}
