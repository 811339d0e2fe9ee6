/*
 * Runnable that, when run, calls the activity's hideOverlay, so the overlay can be removed from a
 * posted task.
 */
package cn.teltanex.storeboss.manage.activity;

final class CityRefreshRunnable
  implements Runnable
{
    final CitySelectorActivity activity;

    CityRefreshRunnable(CitySelectorActivity paramCitySelectorActivity)
    {
        this.activity = paramCitySelectorActivity;
    }

    @Override
    public void run()
    {
        this.activity.hideOverlay();
    }
}
