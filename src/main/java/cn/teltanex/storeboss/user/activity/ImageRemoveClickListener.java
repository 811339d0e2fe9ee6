package cn.teltanex.storeboss.user.activity;

import android.view.View;

class ImageRemoveClickListener implements View.OnClickListener {
    ImageRemoveClickListener(EmployeeAddYaoDian activity) {
        this.activity = activity;
    }

    final EmployeeAddYaoDian activity;

    @Override
    public void onClick(View v) {
        int slotTop = ((View) v.getParent().getParent().getParent()).getTop();
        // The row index is the raw top divided by 89, e.g. 178 gives 2. The view is removed after
        // its path is cleared.
        activity.extraCertPaths[slotTop / 89] = "";
        activity.photoContainer.removeView((View) v.getParent());
    }
}
