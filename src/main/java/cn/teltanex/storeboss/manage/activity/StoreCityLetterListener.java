/*
 * Scrolls the store city list to the first row whose jianpin starts with the letter picked in the
 * index bar; value must be non-empty. When no row matches, -1 is returned and the list stays put.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.pubblico.view.StringCallback;

class StoreCityLetterListener implements StringCallback {

    final StoreSwitchCityActivity activity;

    StoreCityLetterListener(StoreSwitchCityActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public void onValue(String value) {
        int position = activity.cityAdapter.getPositionForSection(value.charAt(0));
        if (position != -1) {
            activity.cityListView.setSelection(position);
        }
    }

}
