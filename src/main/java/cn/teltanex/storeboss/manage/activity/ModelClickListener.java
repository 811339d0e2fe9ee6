/*
 * Click handler on the store model page that calls photoPicker.pick with 1 and null.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class ModelClickListener implements View.OnClickListener {
    final StoreModelActivity activity;

    ModelClickListener(StoreModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoPicker.pick(1, null);
    }
}
