/*
 * On click, sets a fixed drawable resource id as the icon of TestEditActivity's code input through
 * its setIconResource method; no other state changes.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;

/**
 * Click listener that applies a drawable to the code input
 */
class ImageLoadClickListener implements View.OnClickListener {

    final TestEditActivity activity;

    ImageLoadClickListener(TestEditActivity testEditActivity) {
        this.activity = testEditActivity;
    }

    @Override
    public void onClick(View view) {
        // drawable resource id
        activity.codeEdit.setIconResource(2130837768);
    }
}
