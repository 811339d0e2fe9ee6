/*
 * When posted or run, this calls activity.hideOverlay() on the store city switch screen.
 */
package cn.teltanex.storeboss.manage.activity;

final class CityListRefresher implements Runnable {

    final StoreSwitchCityActivity activity;

    CityListRefresher(StoreSwitchCityActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public void run() {
        activity.hideOverlay();
    }

}
