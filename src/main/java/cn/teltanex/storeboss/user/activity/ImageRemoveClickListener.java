package cn.teltanex.storeboss.user.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.DensityUtils;

class ImageRemoveClickListener implements View.OnClickListener {
    ImageRemoveClickListener(EmployeeAddYaoDian activity) {
        this.activity = activity;
    }

    final EmployeeAddYaoDian activity;

    @Override
    public void onClick(View v) {
        int slotTop = ((View) v.getParent()).getTop();
        // The row index is the row's top in dp divided by 89, as ImageAddClickListener takes it,
        // e.g. 178 gives 2. The view is removed after its path is cleared.
        activity.extraCertPaths[DensityUtils.convertPxToDp(activity.context, slotTop) / 89] = "";
        activity.photoContainer.removeView((View) v.getParent());
    }
}
