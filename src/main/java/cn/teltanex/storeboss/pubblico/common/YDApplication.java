/*
 * Runs once per process. It publishes the application Context and the shared instance through
 * statics, initialises the image loader and registers the chat connection listener. kickHandler
 * lives on the main looper, so a kick message posted from any thread shows the toast and opens the
 * login screen on the UI thread.
 */
package cn.teltanex.storeboss.pubblico.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.user.activity.LoginActivity;

import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口: 保存全局的Context和当前界面, 初始化图片加载和环信连接监听
 */
public class YDApplication extends Application {

	public static Context appContext;

	/** BaseActivity.onResume 时设置 */
	public static Activity currentActivity;

	private static YDApplication instance;

	/** 账号在别处登录(环信 -1014)时由 ImConnectionListener 发送 1001: 清除登录信息, 回到登录界面 */
	final Handler kickHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(android.os.Message msg) {
			// Any other message code is ignored.
			if (msg.what == 1001) {
				ToastUtils.showShort("您的账号出现异常，请联系管理员！");
				UserPrefs.clear();
				Intent intent = new Intent(appContext, LoginActivity.class);
				// CLEAR_TASK with NEW_TASK drops the existing back stack, so Back cannot return to
				// screens of the signed-out account.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
			}
		}
	};

	public static YDApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The statics are set before the listener is registered, because its callbacks may reach
		// appContext or the instance.
		instance = this;
		appContext = getApplicationContext();
		// Universal Image Loader must be initialised before any display call, or it throws.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		EMChatManager.getInstance().addConnectionListener(new ImConnectionListener(this));
	}
}
