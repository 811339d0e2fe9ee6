/*
 * Handles a region picker choice for CEditAddressActivity. It reads the province and city names at
 * the picked indexes from the activity's lists, stores those names in provinceId and cityId, and
 * shows the two names joined in regionView.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.pubblico.view.pickerview.OnAddressSelectListener;

class AddressPickListener implements OnAddressSelectListener { // 区域选择
    private final CEditAddressActivity activity;

    AddressPickListener(CEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelected(int provinceIndex, int cityIndex, int areaIndex) {
        String address = activity.provinceNames.get(provinceIndex) + activity.cityNames.get(provinceIndex).get(cityIndex);
        activity.provinceId = activity.provinceNames.get(provinceIndex);
        activity.cityId = activity.cityNames.get(provinceIndex).get(cityIndex);
        activity.regionView.setText(address);
    }
}
