package cn.teltanex.storeboss.pubblico.util;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

/**
 * toast
 */
final class ToastHandler extends Handler{
    @SuppressWarnings("deprecation")
	@Override
    public void handleMessage(Message msg) {
            super.handleMessage(msg);
            synchronized (ToastUtils.lock)
            {
                // msg.obj is cast to CharSequence, so callers may pass a String or styled
                // text. Every message reuses one Toast and replaces its text.
                ToastUtils.toast.setText((CharSequence) msg.obj);
                ToastUtils.toast.setDuration(msg.arg1);
                ToastUtils.toast.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.toast.show();
            }
    }
}
