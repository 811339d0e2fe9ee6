/*
 * Builds an open record on the handler thread and hands it to dispatchPayload; any exception, such
 * as one from the location lookup, is only logged.
 */
package cn.teltanex.bisdk;

import android.content.Context;

import cn.teltanex.bisdk.util.Logger;

import org.json.JSONObject;

class UploadOpenTask implements Runnable {

	private final Context context;

	UploadOpenTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		try {
			JSONObject json = LbManager.buildOpenRecord(context);
            LbManager.dispatchPayload(context, json);
		} catch (Exception e) {
			Logger.error("上传打开记录失败", e);
		}

	}

}
