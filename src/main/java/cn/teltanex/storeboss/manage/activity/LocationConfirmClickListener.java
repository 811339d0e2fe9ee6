/*
 * Confirms the picked location: it returns the address text, the stored longitude, latitude and
 * city to the caller with RESULT_OK, then finishes the picker.
 */
package cn.teltanex.storeboss.manage.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class LocationConfirmClickListener implements View.OnClickListener {

    final ChooseLocationActivity activity;

    LocationConfirmClickListener(ChooseLocationActivity chooseLocationActivity) {
        activity = chooseLocationActivity;
    }

    @Override
    public void onClick(View v) {
        String address = activity.addressView.getText().toString();
        // The address is empty when MapStatusListener found no network, and it shows the failure
        // text after a failed reverse geocode. In both cases nothing is returned and the user is
        // asked to pick again.
        if ("查询地址失败".equals(address) || "".equals(address)) {
            ToastUtils.showShort("地址查询失败，请重新选择药店所在位置");
        } else {
            Intent intent = new Intent();
            intent.putExtra("location_address",
                    address);
            intent.putExtra("location_lng",
                    activity.selectedCityName);
            intent.putExtra("location_lat",
                    activity.lastAddress);
            intent.putExtra("location_city",
                    activity.currentCity);
            activity.setResult(Activity.RESULT_OK,
                    intent);
            activity.finish();
        }
    }

}
