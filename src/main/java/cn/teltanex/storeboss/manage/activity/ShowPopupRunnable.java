/*
 * Marks the city list as ready and adds the letter overlay to the window.
 */
package cn.teltanex.storeboss.manage.activity;

import android.graphics.PixelFormat;
import android.view.WindowManager;

class ShowPopupRunnable implements Runnable {

    final StoreSwitchCityActivity activity;

    ShowPopupRunnable(StoreSwitchCityActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public void run() {
        activity.listReady = true;
        // The overlay window wraps its content and is neither focusable nor touchable, so touches
        // and key input go to the activity beneath it. Its translucent pixel format allows
        // see-through drawing.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        activity.windowManager.addView(activity.letterOverlay, lp);
    }

}
