/*
 * Holds the host Activity and its PhotoPicker for the page-facing object the class comment names;
 * both are final and set once in the constructor.
 */
package cn.teltanex.storeboss.pubblico.business;

import android.app.Activity;

import cn.teltanex.storeboss.pubblico.common.PhotoPicker;

/**
 * 网页中 window.yaodian 对象: 网页通过它使用宿主界面和选图
 */
public class ActivityBinding {

	final Activity activity;
	final PhotoPicker photoPicker;

	public ActivityBinding(Activity activity, PhotoPicker photoPicker) {
		this.activity = activity;
		this.photoPicker = photoPicker;
	}
}
