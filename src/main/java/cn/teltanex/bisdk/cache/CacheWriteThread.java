/*
 * Merges one batch of JSON-array entries into the encrypted cache file on a background thread. run
 * holds BiConstants.lock for the whole read, merge and write, so another writer using the same
 * lock cannot slip in between FileCache.readCache and FileCache.writeCache. Nothing is written
 * unless external storage is mounted and write permission is granted.
 */
package cn.teltanex.bisdk.cache;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import cn.teltanex.bisdk.util.BiConstants;
import cn.teltanex.bisdk.util.BiUtils;
import cn.teltanex.bisdk.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述 :写数据线程类
 */
public class CacheWriteThread extends Thread {
	public JSONObject jsonObject;
	public Context context;

	public CacheWriteThread(Context context, JSONObject jsonObject) {
		this.jsonObject = jsonObject;
		this.context = context;
	}

	@Override
	public void run() {
		super.run();
		synchronized (BiConstants.lock) {
			try {
				Boolean result = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
						&& BiUtils.hasPermission(context,
								android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
				if (result) {
					// A newly created file is empty, so readCache returns "{}" for it and the
					// merge branch below starts from an empty object.
					File file = new File(BiUtils.getCachePath(context));
					if (!file.exists())
						file.createNewFile();
					else
						Logger.debug(file.getAbsolutePath());
					String content = FileCache.readCache(context);
					JSONObject uppJsonObject = null;
					if (TextUtils.isEmpty(content)) {
						Iterator<String> iter = jsonObject.keys();
						uppJsonObject = new JSONObject();
						while (iter.hasNext()) {
							String key = (String) iter.next();
							// Every value of jsonObject must be a JSONArray; otherwise
							// getJSONArray throws JSONException, the catch below swallows it, and
							// the file is left as it was.
							JSONArray jsonArray = jsonObject.getJSONArray(key);
							uppJsonObject.put(key, jsonArray);
						}
						FileCache.writeCache(context, uppJsonObject.toString());
					} else {
						uppJsonObject = new JSONObject(content);
						Iterator<String> iter = jsonObject.keys();
						while (iter.hasNext()) {
							String key = (String) iter.next();
							JSONArray jsonArray2 = jsonObject.getJSONArray(key);
							// For a key already cached, only element 0 of the incoming array is
							// appended: cached {"a":[1]} with incoming {"a":[2,3]} becomes
							// {"a":[1,2]}.
							if (uppJsonObject.has(key)) {
								JSONArray jsonArray21 = uppJsonObject.getJSONArray(key);
								Logger.debug("" + jsonArray2);
								jsonArray21.put(jsonArray2.get(0));
							} else {
								// A key not yet cached takes the whole incoming array.
								uppJsonObject.put(key, jsonObject.getJSONArray(key));
								Logger.debug("jsonobject" + uppJsonObject);
							}
						}
						FileCache.writeCache(context, uppJsonObject.toString());
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
