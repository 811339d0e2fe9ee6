/*
 * Toggles the preview fragment's displayed goods between the goods' natural order and its reverse.
 * The source is allGoods when it is non-empty, otherwise pendingGoods. The work is done on the
 * filteredGoods copy, which then replaces the goods list. stockLoaded and goodsLoaded are the
 * toggle flags for the two sources.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.view.View;

import java.util.Collections;

class SortClickListener implements View.OnClickListener {
    final StorePromotionPreviewFragment fragment;
    SortClickListener(StorePromotionPreviewFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // allGoods is filled by FilterClickListener and emptied by ResetClickListener; whenever it
        // is non-empty, it is the list that gets sorted.
        if (this.fragment.allGoods.size() > 0) {
            // When the flag is set, it is cleared and the source is re-copied and sorted by the
            // goods' compareTo. When the flag is clear, it is set and the existing copy is only
            // reversed, so successive clicks alternate between sorted and reversed.
            if (this.fragment.stockLoaded) {
                this.fragment.stockLoaded = false;
                this.fragment.filteredGoods.clear();
                this.fragment.filteredGoods.addAll(this.fragment.allGoods);
                Collections.sort(this.fragment.filteredGoods);
                this.fragment.goods.clear();
                this.fragment.goods.addAll(this.fragment.filteredGoods);
                this.fragment.goodsAdapter.notifyDataSetChanged();
            } else {
                this.fragment.stockLoaded = true;
                // Reverses whatever filteredGoods holds from the last sort; it is not refilled
                // from the source here.
                Collections.reverse(this.fragment.filteredGoods);
                this.fragment.goods.clear();
                this.fragment.goods.addAll(this.fragment.filteredGoods);
                this.fragment.goodsAdapter.notifyDataSetChanged();
            }
        } else if (this.fragment.pendingGoods.size() > 0) {
            // Same toggle for the unfiltered list, with goodsLoaded as its own flag.
            if (this.fragment.goodsLoaded) {
                this.fragment.goodsLoaded = false;
                this.fragment.filteredGoods.clear();
                this.fragment.filteredGoods.addAll(this.fragment.pendingGoods);
                Collections.sort(this.fragment.filteredGoods);
                this.fragment.goods.clear();
                this.fragment.goods.addAll(this.fragment.filteredGoods);
                this.fragment.goodsAdapter.notifyDataSetChanged();
            } else {
                this.fragment.goodsLoaded = true;
                Collections.reverse(this.fragment.filteredGoods);
                this.fragment.goods.clear();
                this.fragment.goods.addAll(this.fragment.filteredGoods);
                this.fragment.goodsAdapter.notifyDataSetChanged();
            }
        }
    }
}
