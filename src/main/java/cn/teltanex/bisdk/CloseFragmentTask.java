/*
 * Sends one view record for a fragment or page when it closes, using the open time that
 * recordFragmentOpen stored in LbManager.pageOpenTimes under the same name. The entry is removed
 * whatever happens next. A second close for a name without a new open therefore finds no time,
 * logs an error and sends nothing. A valid record goes out through dispatchPayload in a biViews
 * list.
 */
package cn.teltanex.bisdk;

import android.content.Context;
import android.text.TextUtils;

import cn.teltanex.bisdk.util.BiUtils;
import cn.teltanex.bisdk.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class CloseFragmentTask implements Runnable {
	private final Context context;
	private final String activity;
	
	CloseFragmentTask(String activity,Context context){
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	public void run() {
		try {
			// The key must be the same string that was passed to recordFragmentOpen, or no open
			// time is found.
			String openTime = LbManager.pageOpenTimes.get(activity);
			String closeTime = BiUtils.getCurrentTime();
			//移除打开时间
			LbManager.pageOpenTimes.remove(activity);
			if(!TextUtils.isEmpty(openTime)&&!TextUtils.isEmpty(closeTime)){
				final Map<String, Object> body = new HashMap<String, Object>();
				
				body.put("openTime", openTime);
				body.put("closeTime", closeTime);
				
				body.put("appVersion", BiUtils.getAppVersion(context));
				body.put("channel", BiUtils.getChannel(context));
				body.put("uid", BiUtils.nullToEmpty(LbManager.uid));
				// The fragment name fills the activity field, so fragment and activity views share
				// one record shape.
				body.put("activity", activity);
				
				final List<Object> bodyList = new ArrayList<Object>();
		        bodyList.add(body);
		        
		        final Map<String, Object> payload = new HashMap<String, Object>();
		        payload.put("biViews", bodyList);
		        
		        JSONObject json = new JSONObject(payload);
		        Logger.error(json.toString());
		        LbManager.dispatchPayload(context, json);
			} else {
				Logger.error("时间错误");
			}
			
		} catch (Exception e) {
			Logger.error("关闭fragment记录失败",e);
		}
		
	}
	
}
