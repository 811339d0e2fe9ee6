package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class CloseSearchListener implements View.OnClickListener {
    final SearchLocationActivity activity;

    CloseSearchListener(SearchLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Finishes without setting a result here. Unless one was set elsewhere, the caller
        // receives RESULT_CANCELED.
        activity.finish();
    }
}
