/*
 * Shows toasts by posting them to a ToastHandler, which rewrites one shared Toast under the lock.
 * init must run before any show, because the handler uses the toast field that init creates. Text
 * that is null, empty or "null" is dropped before it is posted.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * toast
 */
public class ToastUtils {
    private static Context context;
    /**
     * Shared with ToastHandler, which reads it inside the lock.
     */
    static Toast toast;
    static Object lock = new Object();
    /**
     * A Handler built with no Looper argument is bound to the looper of the thread that loads this
     * class.
     */
    private static final Handler handler = new ToastHandler();

    @SuppressLint("ShowToast")
	public static void init(Context context) {
        ToastUtils.context = context;
        // Creates the one Toast that every later message reuses.
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }
    @SuppressWarnings("deprecation")
	public static void show(CharSequence s, int duration) {
    	if(!StringUtils.isNullOrEmpty(s)) {
	    	Message msg = handler.obtainMessage();
	    	msg.arg1 = duration;
	    	msg.obj = s;
	    	handler.sendMessage(msg);
    	}
    }
    public static void showLong(CharSequence s) {
    	show(s, Toast.LENGTH_LONG);
    }
    public static void showShort(CharSequence s) {
    	show(s, Toast.LENGTH_SHORT);
    }
}
