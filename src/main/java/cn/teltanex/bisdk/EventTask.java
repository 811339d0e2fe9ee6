/*
 * Builds one biEvents record holding the event name, its detail, the current time, app version,
 * channel and uid, then passes it to LbManager.dispatchPayload. The task runs on LbManager's
 * handler thread, so the event time is taken when the task runs, not when recordEvent was called.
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

class EventTask implements Runnable {

	private final Context context;
	private final String eventName;
	private final String eventDetail;
	private final String uid;
	
	EventTask(Context context, String uid, String eventName, String eventDetail) {
		this.context = context;
		this.uid = uid;
		this.eventName = eventName;
		this.eventDetail = eventDetail;
	}

	@Override
	public void run() {
		try {

			final Map<String, Object> body = new HashMap<String, Object>();
			body.put("eventTime", BiUtils.getCurrentTime());
			body.put("appVersion", BiUtils.getAppVersion(context));
			body.put("channel", BiUtils.getChannel(context));
			// This uses the uid given to the constructor, not LbManager.uid. A null uid, as passed
			// by recordEvent, is sent as an empty string.
			body.put("uid", BiUtils.nullToEmpty(uid));
			body.put("eventName", eventName);
			body.put("eventDetail", eventDetail);

			List<Object> biEvents = new ArrayList<Object>();
			biEvents.add(body);

			Map<String, Object> map = new HashMap<String, Object>();
			map.put("biEvents", biEvents);

			JSONObject json = new JSONObject(map);
			Logger.error(json.toString());
			LbManager.dispatchPayload(context, json);

		} catch (Exception e) {

			Logger.error("点击事件失败", e);

		}

	}

}
