/*
 * Opens a price and stock editor for one goods row, prefilled from its GoodList entry, and hands
 * the row position to the confirm listener for submission.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.order.entity.GoodList;
import cn.teltanex.storeboss.pubblico.view.PriceStockDialog;

class EditGoodClickListener implements View.OnClickListener {
    final GoodsCheckListAdapter adapter;
    final GoodList goods;
    final int position;

    EditGoodClickListener(GoodsCheckListAdapter adapter, GoodList goods, int position) {
        this.adapter = adapter;
        this.goods = goods;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PriceStockDialog dialog = new PriceStockDialog(this.adapter.context);
        dialog.setValues(this.goods.cnName, this.goods.pack, this.goods.companyName, this.goods.goodsPrice, this.goods.storage, this.goods.thirdKey);
        // position is the row index captured when this listener was made, not re-read at tap time.
        dialog.setConfirmListener(new EditGoodConfirmListener(this, dialog));
        dialog.show();
    }
}
