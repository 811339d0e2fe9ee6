package cn.teltanex.storeboss.pubblico.util;

import android.app.Dialog;
import android.content.DialogInterface;

import java.lang.reflect.Field;

/**
 * 对话框按钮点击后是否关闭
 */
public class DialogUtils {

	/**
	 * 按钮点击后对话框会调用 dismiss; 先把 mShowing 设为 false 可让它保持显示, 设回 true 则正常关闭
	 */
	public static void setShowing(DialogInterface dialog, boolean showing) {
		try {
			Field field = Dialog.class.getDeclaredField("mShowing");
			field.setAccessible(true);
			field.set(dialog, showing);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
