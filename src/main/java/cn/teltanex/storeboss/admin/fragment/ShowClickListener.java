/*
 * Opens the preview fragment's filter panel; the click does nothing until the filter adapter
 * exists.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.view.View;

class ShowClickListener implements View.OnClickListener {
    final StorePromotionPreviewFragment fragment;
    ShowClickListener(StorePromotionPreviewFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if (this.fragment.filterAdapter != null) {
            this.fragment.filterLayout.setVisibility(View.VISIBLE);
        }
    }
}
