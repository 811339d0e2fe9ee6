/*
 * Click handler that opens the screen's photo picker dialog, the step that precedes idUrl being
 * set.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class IdCardVerifyClickListener implements View.OnClickListener {
    final BoundIdCardActivity activity;

    IdCardVerifyClickListener(BoundIdCardActivity boundActivity)
    {
        activity = boundActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.photoPicker.show();
    }
}
