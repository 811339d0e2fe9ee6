/*
 * Submit button handler: with no goods selected it shows a toast; otherwise it asks the activity
 * to add the selected goods to the cart.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class GoodsSubmitListener implements View.OnClickListener {

    private final CGoodsListActivity activity;

    GoodsSubmitListener(CGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedDrugs.size() <= 0) {
            ToastUtils.showShort("请选择一件商品");
        } else {
            activity.addGoodsToCart();
        }
    }
}
