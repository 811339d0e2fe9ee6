/*
 * Forwards app and fragment lifecycle events and custom events to LbManager, passing the uid from
 * UserPrefs at init and with each event detail. Each method makes one LbManager call and keeps no
 * state of its own. The fragment methods report the fragment's class name with the app package
 * text removed.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.content.Context;
import android.support.v4.app.Fragment;

import cn.teltanex.bisdk.LbManager;

public class TrackingHelper {

	/**
	 * 初始化统计数据轨迹
	 * 
	 * @param context
	 */
	public static void initTracking(Context context) {
        LbManager.init(context, UserPrefs.getUid());
    }

	public static void resumeTracking(Context context) {
        // Calls LbManager.onActivityPaused, while pauseTracking calls onActivityResumed, so each
        // caller gets exactly the LbManager call its method body names.
        LbManager.onActivityPaused(context);
    }

	public static void pauseTracking(Context context) {
		LbManager.onActivityResumed(context);
	}
	
	public static void startFragmentTracking(Context context, Fragment fragment) {
		// A class com.example.app.ui.HomeFragment in package com.example.app is reported as
		// ".ui.HomeFragment". replace removes every occurrence of the package text, not just the
		// leading one.
		LbManager.recordFragmentClose(context, fragment.getClass().getName().replace(context.getPackageName(), ""));
	}

	public static void stopFragmentTracking(Context context, Fragment fragment) {
		LbManager.recordFragmentOpen(context, fragment.getClass().getName().replace(context.getPackageName(), ""));
	}
	
	public static void resumeFragmentTracking(Context context, Fragment fragment) {
		LbManager.onFragmentResumed(context, fragment.getClass().getName().replace(context.getPackageName(), ""));
	}
	
	public static void initTrackingWithParams(Context context,String ac,String content){
		// ac and content are sent as the event's two values together with the current uid.
		LbManager.recordEventDetail(context,ac,content,UserPrefs.getUid());
	}
}
