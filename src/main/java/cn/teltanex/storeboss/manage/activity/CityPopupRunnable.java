package cn.teltanex.storeboss.manage.activity;

import android.view.WindowManager;

class CityPopupRunnable
  implements Runnable
{
  final CitySelectorActivity activity;

  CityPopupRunnable(CitySelectorActivity activity1)
  {
    this.activity = activity1;
  }

  @Override
  public void run()
  {
    this.activity.overlayShowing = true;
    // The overlay is wrap-content sized, in an application window (type 2). Flags 24 make it
    // neither focusable nor touchable, so touches pass through it. -3 requests a translucent format.
    WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams(-2, -2, 2, 24, -3);
    this.activity.windowManager.addView(this.activity.overlayView, localLayoutParams);
  }
}
