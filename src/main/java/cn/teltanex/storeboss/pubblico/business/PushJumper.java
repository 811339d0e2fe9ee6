/*
 * Opens a screen from a push script. jump parses the script as a URI, requires scheme storeboss
 * and a host, resolves the host as a class name under cn.teltanex.storeboss, checks that it is an
 * Activity and starts it. Every failure throws PushStartMsgException with a message naming the
 * problem.
 */
package cn.teltanex.storeboss.pubblico.business;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 按推送脚本打开界面。脚本形如 storeboss://order.activity.OrderListActivity?order_id=12:
 * 主机名是 cn.teltanex.storeboss 下的界面类, 参数作为字符串 extra 传入。
 */
public class PushJumper {

	private final Activity activity;

	private PushJumper(Activity activity) {
		this.activity = activity;
	}

	public static PushJumper create(Activity activity) {
		return new PushJumper(activity);
	}

	public void jump(String push) throws PushStartMsgException {
		Uri uri = Uri.parse(push);
		if (!"storeboss".equals(uri.getScheme()) || uri.getHost() == null) {
			throw new PushStartMsgException("无法识别的推送: " + push);
		}
		Class<?> target;
		try {
			target = Class.forName("cn.teltanex.storeboss." + uri.getHost());
		} catch (ClassNotFoundException e) {
			throw new PushStartMsgException("没有这个界面: " + uri.getHost());
		}
		if (!Activity.class.isAssignableFrom(target)) {
			throw new PushStartMsgException("不是界面: " + uri.getHost());
		}
		Intent intent = new Intent(activity, target);
		// Every query parameter becomes a String extra, so order_id=12 arrives as "12"; a repeated
		// name gives only its first value, because getQueryParameter returns the first.
		for (String name : uri.getQueryParameterNames()) {
			intent.putExtra(name, uri.getQueryParameter(name));
		}
		activity.startActivity(intent);
	}
}
