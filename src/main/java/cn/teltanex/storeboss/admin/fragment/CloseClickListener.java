/*
 * Hides the preview fragment's filter panel on click without applying or resetting any selected
 * category.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final StorePromotionPreviewFragment fragment;
    CloseClickListener(StorePromotionPreviewFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        this.fragment.filterLayout.setVisibility(View.GONE);
    }
}
