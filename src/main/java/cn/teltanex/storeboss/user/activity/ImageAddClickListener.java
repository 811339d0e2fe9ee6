/*
 * Opens the activity's photo picker and records which extra-certificate row was tapped, so that
 * the upload callback knows where to store the image.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.DensityUtils;

class ImageAddClickListener implements View.OnClickListener {
    ImageAddClickListener(EmployeeAddYaoDian activity) {
        this.activity = activity;
    }

    final EmployeeAddYaoDian activity;

    @Override
    public void onClick(View v) {
        activity.photoPicker.show();
        // The row's top in dp, divided by 89, plus 4 gives the index; for example, a top of 178 dp
        // gives 178 / 89 + 4 = 6.
        int slotTop = ((View) v.getParent().getParent().getParent()).getTop();
        activity.photoSlotIndex = DensityUtils.convertPxToDp(activity.context, slotTop) / 89 + 4;

    }
}
