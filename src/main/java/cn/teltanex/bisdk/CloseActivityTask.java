/*
 * Sends one view record for the current activity on pause. It stamps the close time into
 * LbManager's shared static fields and pairs it with the open time that onActivityResumed stored.
 * The record is wrapped in a biViews list and handed to dispatchPayload, which either sends it or
 * caches it.
 */
package cn.teltanex.bisdk;

import android.content.Context;

import cn.teltanex.bisdk.util.BiUtils;
import cn.teltanex.bisdk.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class CloseActivityTask implements Runnable {

	private final Context context;

	CloseActivityTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		try {

			LbManager.closeMillis = System.currentTimeMillis();
			// Skips the record when the clock now reads earlier than openMillis, so no view is
			// reported as ending before it started.
			if (LbManager.closeMillis >= LbManager.openMillis) {

				LbManager.closeTime = BiUtils.getCurrentTime();

				final Map<String, Object> body = new HashMap<String, Object>();

				body.put("openTime", LbManager.openTime);
				body.put("closeTime", LbManager.closeTime);

				body.put("appVersion", BiUtils.getAppVersion(context));
				body.put("channel", BiUtils.getChannel(context));
				body.put("uid", BiUtils.nullToEmpty(LbManager.uid));
				// Read from the shared field when the task runs, so it holds whatever activity the
				// most recent resume stored.
				body.put("activity", LbManager.activity);

				final List<Object> bodyList = new ArrayList<Object>();
				bodyList.add(body);

				final Map<String, Object> payload = new HashMap<String, Object>();
				payload.put("biViews", bodyList);

				JSONObject json = new JSONObject(payload);
				Logger.error(json.toString());
				LbManager.dispatchPayload(context, json);

			}

		} catch (Exception e) {

			Logger.error("关闭activity记录失败", e);

		}
	}

}
